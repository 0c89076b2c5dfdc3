// Stand-in for the game: the server inside the client in single-player. It opens the world (an overworld
// with a stone platform under spawn, and a nether), logs players in and ticks the levels.
package net.minecraft.client.server;

import java.util.List;
import java.util.OptionalLong;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.registration.PayloadChannels;

public class IntegratedServer extends MinecraftServer {
    public IntegratedServer(RegistryAccess registryAccess, RecipeManager recipeManager, long seed) {
        super(registryAccess, recipeManager, FeatureFlags.DEFAULT_FLAGS);
        GameRules gameRules = new GameRules();
        ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD, new DimensionType(OptionalLong.empty(), true, -64, 384), gameRules, seed);
        // The game has no such platform: 33 by 33 stone blocks at y -1 put the login position
        // (0.5, 0, 0.5) on stone.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) overworld.setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
        }
        levels.put(Level.OVERWORLD, overworld);
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, new DimensionType(OptionalLong.of(18000L), false, 0, 256), gameRules, seed));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    // Logs a player in at the world spawn, as a client connecting to this server does.
    public ServerPlayer login(String name, ClientGamePacketListener client) {
        ServerPlayer player = new ServerPlayer(this, overworld(), name);
        new ServerGamePacketListenerImpl(this, player, client);
        player.setPos(0.5, 0.0, 0.5);
        getPlayerList().placeNewPlayer(player);
        return player;
    }

    public void tickServer() {
        for (ServerPlayer player : List.copyOf(getPlayerList().getPlayers())) PayloadChannels.deliverToServer(player);
        runAllTasks();
        for (ServerLevel level : getAllLevels()) level.tick(() -> true);
    }
}
