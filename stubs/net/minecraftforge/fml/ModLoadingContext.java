// Stand-in for Forge (stubs/).
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	// Forge loads a registered spec from the mod's config file; here it keeps the defaults.
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		spec.load();
	}
}
