/*
 * Mod entry point: builds a server config spec with one boolean, gameplay.enabled, defaulting to
 * true, and registers it. It then hands the spec and mod event bus to PolicyConfig and runs
 * EventHandler.init.
 */
package lanvatix.dortelio;

import lanvatix.dortelio.config.PolicyConfig;
import lanvatix.dortelio.setup.EventHandler;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("dortelio")
public class DorteLio {
    public static final String MOD_ID = "dortelio";

    public DorteLio() {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("gameplay").define("enabled", true);
        builder.pop();

        ForgeConfigSpec spec = builder.build();
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, spec);
        // Must receive the same spec object registered above, because PolicyConfig.refresh matches
        // configs to it by identity.
        PolicyConfig.bind(spec, FMLJavaModLoadingContext.get().getModEventBus());
        EventHandler.init();
    }
}
