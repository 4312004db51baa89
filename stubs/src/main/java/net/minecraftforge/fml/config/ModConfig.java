// Stand-in for Forge 36.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;

public class ModConfig {
    /**
     * Forge also has COMMON and CLIENT types.
     */
    public enum Type { SERVER }

    private final ForgeConfigSpec spec;
    public final String fileName;
    /**
     * Forge fills this when the file loads; here it stays null until assigned, so getFullPath
     * throws.
     */
    public CommentedConfig configData;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) { this.spec = spec; fileName = modId + "-" + type.name().toLowerCase() + ".toml"; }
    public ForgeConfigSpec getSpec() { return spec; }
    public CommentedConfig getConfigData() { return configData; }
    public Path getFullPath() { return ((CommentedFileConfig) configData).getNioPath(); }

    public static class ModConfigEvent extends Event {
        private final ModConfig config;

        ModConfigEvent(ModConfig config) { this.config = config; }
        public ModConfig getConfig() { return config; }
    }

    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig config) { super(config); }
    }

    public static class Reloading extends ModConfigEvent {
        public Reloading(ModConfig config) { super(config); }
    }
}
