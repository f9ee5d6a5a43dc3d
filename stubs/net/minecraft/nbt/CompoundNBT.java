// Stand-in for Minecraft (stubs/).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
	private final Map<String, Object> values = new HashMap<>();

	public void func_74772_a(String key, long value) {
		values.put(key, value);
	}

	public long func_74763_f(String key) {
		Object value = values.get(key);
		return value instanceof Long ? (Long) value : 0L;
	}

	public void func_218657_a(String key, CompoundNBT value) {
		values.put(key, value);
	}

	public CompoundNBT func_74775_l(String key) {
		Object value = values.get(key);
		return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
	}

	// Minecraft's tag type ids: 4 is a long, 10 a compound.
	public boolean func_150297_b(String key, int type) {
		// Unlike Minecraft, type 99 (any number) never matches here.
		Object value = values.get(key);
		return (value instanceof Long ? 4 : value instanceof CompoundNBT ? 10 : -1) == type;
	}
}
