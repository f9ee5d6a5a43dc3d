/*
 * Finds the CAE mana item and channel at runtime and builds adapters that join them with a grid's
 * native mana channel. getManaInventory wraps the grid's CAE channel monitor so item-channel users
 * also see native mana. getBotaniaManaInventory wraps the native mana monitor so mana users also
 * see CAE mana. Either method returns the unwrapped monitor when a piece is missing, and both
 * lookups are kept in static fields once they succeed.
 */
package bravitec.integration.cae;

import appeng.api.AEApi;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.util.item.AEItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import bravitec.ae2.ManaStack;
import bravitec.ae2.ManaStorageChannel;

public final class CaeManaCompatibility {

	private static final ResourceLocation CAE_MANA_ITEM =
			new ResourceLocation("crazyae", "mana_as_aestack");
	private static final String CAE_MANA_CHANNEL =
			"dev.beecube31.crazyae2.core.api.storage.ManaChannel";

	private static IStorageChannel<IAEItemStack> cachedCaeChannel;
	private static IAEItemStack cachedManaPrototype;

	private CaeManaCompatibility() {}

	public static IMEMonitor<IAEItemStack> getManaInventory(
			IStorageGrid grid,
			IStorageChannel<IAEItemStack> caeChannel) {
		// grid must be non-null here. The CAE monitor may be null and is still handed to the
		// adapter, which then serves only native mana.
		IMEMonitor<IAEItemStack> caeMonitor = grid.getInventory(caeChannel);
		IMEMonitor<ManaStack> manaMonitor = grid.getInventory(ManaStorageChannel.INSTANCE);
		if (manaMonitor == null) {
			return caeMonitor;
		}
		IAEItemStack prototype = getManaPrototype();
		if (prototype == null) {
			return caeMonitor;
		}
		return new CaeManaMonitorAdapter(caeMonitor, manaMonitor, caeChannel, prototype);
	}

	public static IMEInventory<ManaStack> getBotaniaManaInventory(IStorageGrid grid) {
		IMEMonitor<ManaStack> manaMonitor = grid.getInventory(ManaStorageChannel.INSTANCE);
		IAEItemStack prototype = getManaPrototype();
		if (prototype == null) {
			return manaMonitor;
		}
		IStorageChannel<IAEItemStack> caeChannel = getCaeChannel();
		if (caeChannel == null) {
			return manaMonitor;
		}
		// Without a monitor for the CAE channel, the native monitor is returned unwrapped.
		IMEMonitor<IAEItemStack> caeMonitor = grid.getInventory(caeChannel);
		return caeMonitor == null
				? manaMonitor
				: new BotaniaManaInventoryAdapter(manaMonitor, caeMonitor, prototype);
	}

	/**
	 * Only a successful lookup is cached, so a missing item is looked up again on every call.
	 */
	private static IAEItemStack getManaPrototype() {
		if (cachedManaPrototype == null) {
			Item manaItem = ForgeRegistries.ITEMS.getValue(CAE_MANA_ITEM);
			if (manaItem != null) {
				cachedManaPrototype = AEItemStack.fromItemStack(new ItemStack(manaItem));
			}
		}
		return cachedManaPrototype;
	}

	// The CAE mana channel is matched by class name so no compile-time dependency on CAE is needed
	private static IStorageChannel<IAEItemStack> getCaeChannel() {
		if (cachedCaeChannel == null) {
			// Every registered storage channel is scanned on each call until a match is cached; a
			// scan that finds nothing leaves the cache empty.
			for (IStorageChannel<? extends IAEStack<?>> channel : AEApi.instance().storage().storageChannels()) {
				if (CAE_MANA_CHANNEL.equals(channel.getClass().getName())) {
					@SuppressWarnings("unchecked")
					IStorageChannel<IAEItemStack> manaChannel =
							(IStorageChannel<IAEItemStack>) channel;
					cachedCaeChannel = manaChannel;
					break;
				}
			}
		}
		return cachedCaeChannel;
	}
}
