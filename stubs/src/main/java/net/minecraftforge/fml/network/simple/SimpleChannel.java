// Stand-in for Forge 36: packets queue for the client in this process.
package net.minecraftforge.fml.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.*;

public class SimpleChannel {
    private static final Queue<Runnable> TO_CLIENT = new ArrayDeque<>();
    private final Map<Class<?>, Function<Object, Runnable>> senders = new HashMap<>();

    /**
     * Index and direction are ignored.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        senders.put(type, message -> {
            PacketBuffer packet = new PacketBuffer();
            encoder.accept(type.cast(message), packet);
            return () -> handler.accept(decoder.apply(packet), NetworkEvent.Context::new);
        });
    }

    /**
     * Target ignored; Forge routes by distributor.
     */
    public void send(PacketDistributor<?> target, Object message) { TO_CLIENT.add(senders.get(message.getClass()).apply(message)); }

    public static void deliverToClient() { for (Runnable packet; (packet = TO_CLIENT.poll()) != null; ) packet.run(); }
}
