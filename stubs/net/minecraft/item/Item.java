// Stand-in for Minecraft (stubs/).
package net.minecraft.item;

import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
	private final ItemGroup group;

	public Item(Properties properties) {
		this.group = properties.group;
	}

	// Lists a stack of this item in its own creative tab.
	public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> stacks) {
		if (tab != null && tab == group) {
			stacks.add(new ItemStack(this));
		}
	}

	public static class Properties {
		private ItemGroup group;

		public Properties func_200916_a(ItemGroup group) {
			this.group = group;
			return this;
		}
	}
}
