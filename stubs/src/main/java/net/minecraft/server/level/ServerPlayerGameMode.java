// Stand-in for the game: a server player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() {
        return gameModeForPlayer;
    }

    // Sets the mode and the abilities it grants; false when it was already set.
    public boolean changeGameModeForPlayer(GameType gameType) {
        if (gameType == gameModeForPlayer) return false;
        gameModeForPlayer = gameType;
        Abilities abilities = player.getAbilities();
        abilities.instabuild = gameType == GameType.CREATIVE;
        abilities.invulnerable = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
        abilities.mayfly = abilities.invulnerable;
        abilities.flying = gameType == GameType.SPECTATOR || (abilities.flying && abilities.mayfly);
        abilities.mayBuild = gameType == GameType.SURVIVAL || gameType == GameType.CREATIVE;
        return true;
    }

    public boolean isCreative() {
        return gameModeForPlayer == GameType.CREATIVE;
    }
}
