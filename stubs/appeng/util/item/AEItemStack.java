// Stand-in for AE2 (stubs/).
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class AEItemStack implements IAEItemStack {
	private final Item item;
	private long stackSize;

	private AEItemStack(Item item, long stackSize) {
		this.item = item;
		this.stackSize = stackSize;
	}

	public static AEItemStack fromItemStack(ItemStack stack) {
		return new AEItemStack(stack.func_77973_b(), stack.func_190916_E());
	}

	@Override
	public Item getItem() {
		return item;
	}

	// The stand-in's items have no damage values.
	@Override
	public int getItemDamage() {
		return 0;
	}

	@Override
	public long getStackSize() {
		return stackSize;
	}

	@Override
	public IAEItemStack setStackSize(long stackSize) {
		this.stackSize = stackSize;
		return this;
	}

	@Override
	public IAEItemStack copy() {
		return new AEItemStack(item, stackSize);
	}

	/**
	 * Equality looks only at the item here; AE2's AEItemStack also compares damage and NBT.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof AEItemStack && ((AEItemStack) other).item == item;
	}

	@Override
	public int hashCode() {
		return item.hashCode();
	}
}
