// Stand-in for Forge 36.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    public static String activeModId;

    public static ModLoadingContext get() { return new ModLoadingContext(); }
    /**
     * Forge attaches the config to the active mod container; here it joins CONFIGS, using
     * activeModId, which is null unless assigned.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { CONFIGS.add(new ModConfig(type, spec, activeModId)); }
}
