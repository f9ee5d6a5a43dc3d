// Stand-in for Forge (stubs/).
package net.minecraftforge.common;

public class ForgeConfigSpec {
	private boolean loaded;

	public void load() {
		loaded = true;
	}

	public static class Builder {
		private final ForgeConfigSpec spec = new ForgeConfigSpec();

		/**
		 * The path is ignored; each value lives in memory only.
		 */
		public BooleanValue define(String path, boolean defaultValue) {
			return new BooleanValue(spec, defaultValue);
		}

		public ForgeConfigSpec build() {
			return spec;
		}
	}

	public static class ConfigValue<T> {
		private final ForgeConfigSpec spec;
		private T value;

		ConfigValue(ForgeConfigSpec spec, T value) {
			this.spec = spec;
			this.value = value;
		}

		// As in Forge, a value is readable only once its spec is registered and loaded.
		public T get() {
			if (!spec.loaded) {
				throw new IllegalStateException("Cannot get config value before config is loaded");
			}
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(ForgeConfigSpec spec, boolean value) {
			super(spec, value);
		}
	}
}
