// Stand-in for the game: a server player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    public GameType getGameModeForPlayer() { return gameModeForPlayer; }

    public boolean changeGameModeForPlayer(GameType gameType) {
        if (gameType == gameModeForPlayer) return false;
        gameModeForPlayer = gameType;
        Abilities a = player.getAbilities();
        a.instabuild = gameType == GameType.CREATIVE;
        a.invulnerable = a.mayfly = a.instabuild || gameType == GameType.SPECTATOR;
        a.flying = gameType == GameType.SPECTATOR || (a.flying && a.mayfly);
        return true;
    }

    public boolean isCreative() { return gameModeForPlayer == GameType.CREATIVE; }
}
