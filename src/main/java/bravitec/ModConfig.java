/*
 * Defines the common config spec with one boolean, enableHousing, default true; it must be defined
 * before SPEC is built, which field order ensures.
 */
package bravitec;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ModConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue ENABLE_HOUSING = BUILDER.define("enableHousing", true);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private ModConfig() {
    }
}
