// Stand-in for NeoForge: the registered payloads and one in-memory queue per direction, as a connection would carry them.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;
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
    private record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    private record ToClient(UUID target, Consumer<Player> delivery) {
    }

    private static final Map<ResourceLocation, Registration<?>> PAYLOADS = new HashMap<>();
    private static final Queue<ToClient> CLIENT_QUEUE = new ArrayDeque<>();
    private static final Queue<Consumer<ServerPlayer>> SERVER_QUEUE = new ArrayDeque<>();

    static synchronized <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        PAYLOADS.put(type.id(), new Registration<>(codec, handler));
    }

    public static void sendToClient(ServerPlayer target, CustomPacketPayload payload) {
        queueToClient(target, encode(payload, target.level().registryAccess()));
    }

    public static void sendToServer(CustomPacketPayload payload, RegistryAccess registryAccess) {
        queueToServer(encode(payload, registryAccess)::accept);
    }

    // For game-side traffic (movement, vanilla packets) that must stay in order with the payloads.
    public static synchronized void queueToClient(ServerPlayer target, Consumer<Player> delivery) {
        CLIENT_QUEUE.add(new ToClient(target.getUUID(), delivery));
    }

    public static synchronized void queueToServer(Consumer<ServerPlayer> delivery) { SERVER_QUEUE.add(delivery); }

    // At the start of the client's tick: handles, in order, what was sent to this client's player.
    // The client's player is read for each packet, as a packet may make it anew.
    public static void deliverToClient(Supplier<Player> clientPlayer) {
        for (ToClient next : take(CLIENT_QUEUE))
            if (next.target().equals(clientPlayer.get().getUUID())) next.delivery().accept(clientPlayer.get());
    }

    public static void deliverToServer(ServerPlayer sender) {
        for (Consumer<ServerPlayer> next : take(SERVER_QUEUE)) next.accept(sender);
    }

    // Drops what is still in flight when the connection closes.
    public static synchronized void disconnect() {
        CLIENT_QUEUE.clear();
        SERVER_QUEUE.clear();
    }

    private static synchronized <E> List<E> take(Queue<E> queue) {
        List<E> taken = List.copyOf(queue);
        queue.clear();
        return taken;
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> Consumer<Player> encode(CustomPacketPayload payload, RegistryAccess registryAccess) {
        Registration<T> registration = (Registration<T>) PAYLOADS.get(payload.type().id());
        if (registration == null) throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered");
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess);
        registration.codec().encode(buf, (T) payload);
        return receiver -> registration.handler().handle(registration.codec().decode(buf), new Context(receiver));
    }

    private record Context(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // The task runs at once on the calling thread, and the future completes before this
            // returns, whereas NeoForge hands the task to the game's main thread.
            return CompletableFuture.runAsync(task, Runnable::run);
        }
    }
}
