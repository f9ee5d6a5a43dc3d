/*
 * Gives callers one read path to a grid's mana. getInventory obtains the combined mana inventory
 * for a storage grid, or null for a null grid. getStoredMana uses the adapter's own count when it
 * can and otherwise simulates extracting the largest possible amount.
 */
package bravitec.ae2;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEInventory;

import bravitec.integration.cae.BotaniaManaInventoryAdapter;
import bravitec.integration.cae.CaeManaCompatibility;

public final class ManaNetworkAccess {

	private ManaNetworkAccess() {}

	public static IMEInventory<ManaStack> getInventory(IStorageGrid grid) {
		return grid == null ? null : CaeManaCompatibility.getBotaniaManaInventory(grid);
	}

	public static long getStoredMana(IMEInventory<ManaStack> inventory, IActionSource source) {
		if (inventory == null || source == null) {
			return 0;
		}
		if (inventory instanceof BotaniaManaInventoryAdapter) {
			return ((BotaniaManaInventoryAdapter) inventory).getStoredMana(source);
		}
		// Simulate extracting everything to read the stored amount
		ManaStack available = inventory.extractItems(
				new ManaStack(Long.MAX_VALUE),
				Actionable.SIMULATE,
				source);
		// A null result means no mana, and a negative size is clamped, so callers always get a
		// non-negative amount.
		return available == null ? 0 : Math.max(0, available.getStackSize());
	}
}
