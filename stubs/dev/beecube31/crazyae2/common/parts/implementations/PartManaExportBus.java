// Stand-in for CAE's mana export bus (stubs/): moves ME mana into a pool.
package dev.beecube31.crazyae2.common.parts.implementations;

import appeng.api.config.Actionable;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.helpers.MachineSource;

import dev.beecube31.crazyae2.CrazyAE;

import vazkii.botania.common.block.tile.mana.TilePool;

public class PartManaExportBus {
	private final IStorageGrid grid;
	private final TilePool pool;

	public PartManaExportBus(IStorageGrid grid, TilePool pool) {
		this.grid = grid;
		this.pool = pool;
	}

	public void doBusWork() {
		IMEMonitor<IAEItemStack> inventory = grid.getInventory(CrazyAE.channel());
		long room = pool.manaCap - pool.getCurrentMana();
		IAEItemStack moved = inventory.extractItems(CrazyAE.mana(room), Actionable.MODULATE, new MachineSource(this));
		if (moved != null) {
			pool.receiveMana((int) moved.getStackSize());
		}
	}
}
