// Stand-in for NeoForge: the registered payloads and one in-memory queue per direction, as a connection would carry them.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class PayloadChannels {
    private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                               IPayloadHandler<T> handler, String version) {
    }

    private record ToClient(UUID target, Consumer<Player> delivery) {
    }

    private static final Map<ResourceLocation, Registration<?>> TO_CLIENT = new HashMap<>();
    private static final Map<ResourceLocation, Registration<?>> TO_SERVER = new HashMap<>();
    private static final Queue<ToClient> CLIENT_QUEUE = new ArrayDeque<>();
    private static final Queue<Consumer<ServerPlayer>> SERVER_QUEUE = new ArrayDeque<>();

    private PayloadChannels() {
    }

    static synchronized <T extends CustomPacketPayload> void register(boolean toClient, CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, String version) {
        Map<ResourceLocation, Registration<?>> map = toClient ? TO_CLIENT : TO_SERVER;
        if (map.putIfAbsent(type.id(), new Registration<>(codec, handler, version)) != null)
            throw new IllegalStateException("Payload " + type.id() + " registered twice");
    }

    // Encodes now (as a connection does) and queues the payload for the given player's client.
    public static synchronized void sendToClient(ServerPlayer target, CustomPacketPayload payload) {
        Consumer<Player> delivery = encode(TO_CLIENT, payload, target.level().registryAccess());
        CLIENT_QUEUE.add(new ToClient(target.getUUID(), delivery));
    }

    public static synchronized void sendToServer(CustomPacketPayload payload, RegistryAccess registryAccess) {
        Consumer<Player> delivery = encode(TO_SERVER, payload, registryAccess);
        SERVER_QUEUE.add(delivery::accept);
    }

    // For game-side traffic (movement, vanilla packets) that must stay in order with the payloads.
    public static synchronized void queueToClient(ServerPlayer target, Consumer<Player> delivery) {
        CLIENT_QUEUE.add(new ToClient(target.getUUID(), delivery));
    }

    public static synchronized void queueToServer(Consumer<ServerPlayer> delivery) {
        SERVER_QUEUE.add(delivery);
    }

    // Called at the start of the client's tick: handles, in order, what was sent to this client's player
    // (what handlers send meanwhile waits for the next tick).
    public static void deliverToClient(Player clientPlayer) {
        for (ToClient next : take(CLIENT_QUEUE)) {
            if (next.target().equals(clientPlayer.getUUID())) next.delivery().accept(clientPlayer);
        }
    }

    // Called at the start of the server's tick with the server player of the (single) connected client.
    public static void deliverToServer(ServerPlayer sender) {
        for (Consumer<ServerPlayer> next : take(SERVER_QUEUE)) next.accept(sender);
    }

    private static synchronized <E> List<E> take(Queue<E> queue) {
        List<E> taken = new ArrayList<>(queue);
        queue.clear();
        return taken;
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> Consumer<Player> encode(Map<ResourceLocation, Registration<?>> map,
            CustomPacketPayload payload, RegistryAccess registryAccess) {
        ResourceLocation id = payload.type().id();
        Registration<T> registration = (Registration<T>) map.get(id);
        if (registration == null)
            throw new UnsupportedOperationException("Payload " + id + " is not registered for " + (map == TO_CLIENT ? "the client" : "the server"));
        ByteBuf raw = Unpooled.buffer();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(raw, registryAccess);
        registration.codec().encode(buf, (T) payload);
        return receiver -> {
            T decoded = registration.codec().decode(buf);
            if (raw.isReadable()) throw new IllegalStateException("Payload " + id + " left " + raw.readableBytes() + " bytes unread");
            registration.handler().handle(decoded, new Context(receiver));
        };
    }

    private record Context(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            try {
                task.run();
                return CompletableFuture.completedFuture(null);
            } catch (RuntimeException e) {
                return CompletableFuture.failedFuture(e);
            }
        }
    }
}
