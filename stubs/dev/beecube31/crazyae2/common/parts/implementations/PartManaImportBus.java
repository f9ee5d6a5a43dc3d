// Stand-in for CAE's mana import bus (stubs/): moves a pool's mana into the ME network.
package dev.beecube31.crazyae2.common.parts.implementations;

import appeng.api.config.Actionable;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.helpers.MachineSource;

import dev.beecube31.crazyae2.CrazyAE;

import vazkii.botania.common.block.tile.mana.TilePool;

public class PartManaImportBus {
	private final IStorageGrid grid;
	private final TilePool pool;

	public PartManaImportBus(IStorageGrid grid, TilePool pool) {
		this.grid = grid;
		this.pool = pool;
	}

	public void doBusWork() {
		IMEMonitor<IAEItemStack> inventory = grid.getInventory(CrazyAE.channel());
		int mana = pool.getCurrentMana();
		IAEItemStack left = inventory.injectItems(CrazyAE.mana(mana), Actionable.MODULATE, new MachineSource(this));
		pool.receiveMana(-(int) (mana - (left == null ? 0 : left.getStackSize())));
	}
}
