// Stand-in for CAE's Botania machine base (stubs/): a machine runs on ME mana.
package dev.beecube31.crazyae2.common.tile.botania;

import appeng.api.config.Actionable;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.helpers.MachineSource;

import dev.beecube31.crazyae2.CrazyAE;

public abstract class TileBotaniaMechanicalMachineBase {
	private final IStorageGrid grid;

	protected TileBotaniaMechanicalMachineBase(IStorageGrid grid) {
		this.grid = grid;
	}

	// Uses the mana only when the network can give all of it.
	public boolean tryUseMana(long amount) {
		IMEMonitor<IAEItemStack> inventory = grid.getInventory(CrazyAE.channel());
		IAEItemStack available = inventory.extractItems(CrazyAE.mana(amount), Actionable.SIMULATE, new MachineSource(this));
		if (available == null || available.getStackSize() < amount) {
			return false;
		}
		inventory.extractItems(CrazyAE.mana(amount), Actionable.MODULATE, new MachineSource(this));
		return true;
	}
}
