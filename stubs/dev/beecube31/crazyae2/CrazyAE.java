// Stand-in for the CAE addon's start (stubs/): registers its mana item and mana channel.
package dev.beecube31.crazyae2;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;

import dev.beecube31.crazyae2.core.api.storage.ManaChannel;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class CrazyAE {
	private static Item manaItem;

	public static void init() {
		manaItem = new Item(new Item.Properties()).setRegistryName("crazyae", "mana_as_aestack");
		ForgeRegistries.ITEMS.register(manaItem);
		AEApi.instance().storage().registerStorageChannel(ManaChannel.class, new ManaChannel());
	}

	public static ManaChannel channel() {
		return AEApi.instance().storage().getStorageChannel(ManaChannel.class);
	}

	// An amount of mana as a stack of the mana item.
	public static IAEItemStack mana(long amount) {
		return AEItemStack.fromItemStack(new ItemStack(manaItem)).setStackSize(amount);
	}
}
