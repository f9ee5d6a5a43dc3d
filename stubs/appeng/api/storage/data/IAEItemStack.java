// Stand-in for AE2 (stubs/).
package appeng.api.storage.data;

import net.minecraft.item.Item;

public interface IAEItemStack extends IAEStack<IAEItemStack> {
	Item getItem();

	int getItemDamage();
}
