// Stand-in for Botania's mana pool tile (stubs/: no registry serves Botania).
package vazkii.botania.common.block.tile.mana;

import net.minecraft.tileentity.TileEntity;

public class TilePool extends TileEntity {
	private int mana;
	public int manaCap = 1000000;

	public int getCurrentMana() {
		return mana;
	}

	// Adds mana, or takes it when negative, keeping the pool within 0..manaCap.
	public void receiveMana(int mana) {
		this.mana = Math.max(0, Math.min(manaCap, this.mana + mana));
	}
}
