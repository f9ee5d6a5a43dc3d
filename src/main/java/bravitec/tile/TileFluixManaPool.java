package bravitec.tile;

import vazkii.botania.common.block.tile.mana.TilePool;

import bravitec.mixin.TilePoolManaAccessor;

public class TileFluixManaPool extends TilePool {
    // The pool's mana field is private, so it is read through the accessor mixin.
    public int getProbeCurrentMana() {
        return ((TilePoolManaAccessor) this).botaniaApplie$getMana();
    }

    public int getProbeMaxMana() {
        return manaCap;
    }
}
