// Stand-in for the game: a player as the client sees it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    // The game takes a GameProfile; the stand-in takes the player name, as Player does.
    public AbstractClientPlayer(ClientLevel clientLevel, String name) {
        super(clientLevel, BlockPos.ZERO, 0.0F, name);
    }
}
