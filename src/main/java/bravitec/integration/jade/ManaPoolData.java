/*
 * Holds a pool's current and capacity mana, clamped so that 0 ≤ current ≤ capacity. It converts
 * these to and from NBT longs and to a bar width.
 */
package bravitec.integration.jade;

import net.minecraft.nbt.CompoundNBT;

public final class ManaPoolData {
    public static final String TAG = "botania_applie:mana";

    public final long current;
    public final long capacity;

    public ManaPoolData(long current, long capacity) {
        this.capacity = Math.max(0L, capacity);
        this.current = Math.max(0L, Math.min(current, this.capacity));
    }

    public CompoundNBT write() {
        CompoundNBT tag = new CompoundNBT();
        tag.func_74772_a("current", current);
        tag.func_74772_a("capacity", capacity);
        return tag;
    }

    public static ManaPoolData read(CompoundNBT tag) {
        return new ManaPoolData(tag.func_74763_f("current"), tag.func_74763_f("capacity"));
    }

    public int filledWidth(int width) {
        if (width <= 0 || current == 0L || capacity == 0L) {
            return 0;
        }
        // For example, 1 of 1,000,000 mana on 148 pixels truncates to 0, but the bar still shows 1
        // pixel, so any stored mana stays visible.
        int visible = (int) (width * ((double) current / capacity));
        return Math.min(width, Math.max(1, visible));
    }
}
