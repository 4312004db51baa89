/*
 * Holds the mod's active policy values as a flat map from dotted paths to values, read through get
 * with a fallback. On the server, config load and reload events serialize the config to TOML and
 * parse it back into the map. A reload of a file-backed config is also sent to every client.
 * Clients without a running server apply the received TOML the same way. bind must run before any
 * config event, or refresh ignores every config because spec is still unset.
 */
package lanvatix.dortelio.config;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import lanvatix.dortelio.DorteLio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class PolicyConfig {
    private static final Logger LOGGER = LogManager.getLogger("DorteLioCommunity");
    /**
     * Both sides announce version "1" and accept only a peer that also reports "1".
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(DorteLio.MOD_ID, "policy_sync"),
            () -> "1",
            "1"::equals,
            "1"::equals
    );
    /**
     * Replaced as a whole on each apply, and volatile, so readers in get see either the old map or
     * the new one. Before the first apply every lookup returns its fallback.
     */
    private static volatile Map<String, Object> values = Collections.emptyMap();
    private static ForgeConfigSpec spec;

    private PolicyConfig() {
    }

    public static void bind(ForgeConfigSpec configSpec, IEventBus bus) {
        spec = configSpec;
        // Encoding and decoding use the same 1,048,576 limit, so a config serialized larger than
        // that cannot be sent.
        CHANNEL.registerMessage(0, Update.class,
                (message, buffer) -> buffer.func_211400_a(message.toml, 1_048_576),
                buffer -> new Update(buffer.func_150789_c(1_048_576)),
                PolicyConfig::receive,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // Loading only applies locally; Reloading also broadcasts.
        bus.addListener((ModConfig.Loading event) -> refresh(event.getConfig(), false));
        bus.addListener((ModConfig.Reloading event) -> refresh(event.getConfig(), true));
    }

    private static void refresh(ModConfig config, boolean broadcast) {
        // Skips configs built from any other spec.
        if (config.getSpec() != spec) return;
        String toml = new TomlWriter().writeToString(config.getConfigData());
        apply(toml);
        LOGGER.info("[Better Durability] Applied config from {}", config.getConfigData() instanceof CommentedFileConfig
                ? config.getFullPath()
                : "server sync");
        // Only file-backed data is rebroadcast, and only while a server is running; the send is
        // queued on the server thread.
        if (broadcast && config.getConfigData() instanceof CommentedFileConfig
                && ServerLifecycleHooks.getCurrentServer() != null) {
            ServerLifecycleHooks.getCurrentServer().execute(() -> CHANNEL.send(
                    PacketDistributor.ALL.noArg(), new Update(new TomlWriter().writeToString(config.getConfigData()))));
        }
    }

    private static void receive(Update update, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // Skipped when this side runs its own server, so a host keeps the policy it read from
            // its own file.
            if (ServerLifecycleHooks.getCurrentServer() == null) {
                apply(update.toml);
                LOGGER.info("[Better Durability] Applied live server policy update");
            }
        });
        context.setPacketHandled(true);
    }

    private static void apply(String toml) {
        Map<String, Object> next = new HashMap<>();
        flatten("", new TomlParser().parse(toml), next);
        // The finished map is published only after flatten completes, so readers never see a
        // half-filled map.
        values = Collections.unmodifiableMap(next);
    }

    // Stores nested config values under dotted paths, e.g. "gameplay.enabled".
    private static void flatten(String prefix, UnmodifiableConfig config, Map<String, Object> target) {
        config.valueMap().forEach((key, value) -> {
            // Top-level keys, where prefix is empty, keep their bare name.
            String path = prefix.isEmpty() ? key : prefix + "." + key;
            if (value instanceof UnmodifiableConfig) {
                flatten(path, (UnmodifiableConfig) value, target);
            } else {
                // Lists are copied into unmodifiable lists so the stored value stays fixed after
                // parsing.
                target.put(path, value instanceof List
                        ? Collections.unmodifiableList(new ArrayList<>((List<?>) value))
                        : value);
            }
        });
    }

    /**
     * The cast is unchecked: a stored value of another type only fails, with ClassCastException,
     * where the caller uses it as T.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String path, T fallback) {
        return (T) values.getOrDefault(path, fallback);
    }

    private static final class Update {
        private final String toml;

        private Update(String toml) {
            this.toml = toml;
        }
    }
}
