// Stand-in for NeoForge: what a payload handler knows about where the payload arrived.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    // The receiving side's player.
    Player player();

    // Runs the work on the game thread; the future completes (or fails) with it.
    CompletableFuture<Void> enqueueWork(Runnable task);
}
