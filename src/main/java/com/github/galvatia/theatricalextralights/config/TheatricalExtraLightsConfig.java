/*
 * Holds one setting, renderLens, which defaults to true and is read through shouldRenderLens.
 * Static fields initialise from top to bottom, so the value has to be defined on BUILDER before
 * SPEC is built.
 */
package com.github.galvatia.theatricalextralights.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** Client settings, registered by the mod's start. */
public class TheatricalExtraLightsConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue RENDER_LENS = BUILDER.define("renderLens", true);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean shouldRenderLens() {
        return RENDER_LENS.get();
    }
}
