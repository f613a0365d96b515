// Stand-in for NeoForge's PayloadRegistrar and the network behind it: a client-bound payload crosses
// as bytes through its registered codec, and its handler runs the work on the client at once.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, ClientBound<?>> TO_CLIENT = new ConcurrentHashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type, new ClientBound<>(codec, handler));
        return this;
    }

    public static void sendToClient(CustomPacketPayload payload) {
        ClientBound<?> bound = TO_CLIENT.get(payload.type());
        if (bound == null) {
            throw new IllegalStateException("No client-bound payload registered for " + payload.type().id());
        }
        bound.deliver(payload);
    }

    private record ClientBound<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        void deliver(CustomPacketPayload payload) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            codec.encode(buf, (T) payload);
            handler.handle(codec.decode(buf), task -> {
                // Runs the task at once on the calling thread, whereas NeoForge's enqueueWork
                // queues it for the receiving side's main thread.
                task.run();
                return CompletableFuture.completedFuture(null);
            });
        }
    }
}
