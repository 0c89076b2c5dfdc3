// Stand-in for the game: the client's side of the player's actions and its game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private GameType localPlayerMode = GameType.SURVIVAL;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    public GameType getPlayerMode() { return localPlayerMode; }

    public void setLocalMode(GameType type) {
        localPlayerMode = type;
        if (minecraft.player != null) minecraft.player.getAbilities().instabuild = type == GameType.CREATIVE;
    }

    public InteractionResult useItem(Player player, InteractionHand hand) {
        throw new UnsupportedOperationException("using an item is done by the game loop");
    }
}
