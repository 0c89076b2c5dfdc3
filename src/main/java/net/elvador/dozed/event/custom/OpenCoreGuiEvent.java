/*
 * A cancellable event carrying the player about to open the core selection screen; cancelling it
 * stops CoreItem from opening SMScreen.
 */
package net.elvador.dozed.event.custom;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class OpenCoreGuiEvent extends Event implements ICancellableEvent {
    private final Player player;

    public OpenCoreGuiEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
