/*
 * Registers one Events instance on Forge's main event bus so its handlers run.
 */
package lanvatix.dortelio.setup;

import lanvatix.dortelio.Events;

import net.minecraftforge.common.MinecraftForge;

public class EventHandler {
    public static void init() {
        MinecraftForge.EVENT_BUS.register(new Events());
    }
}
