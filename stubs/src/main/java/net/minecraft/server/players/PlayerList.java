// Stand-in for the game: the server's list of logged-in players, their saved data, and respawning.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    // The players' saved data (attachments), as the world's player files keep it.
    private final Map<UUID, CompoundTag> playerData = new HashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }
    public List<ServerPlayer> getPlayers() { return players; }

    // The game takes the connection; here the player already has its listener.
    public void placeNewPlayer(ServerPlayer player) {
        CompoundTag saved = playerData.get(player.getUUID());
        if (saved != null) player.deserializeAttachments(server.registryAccess(), saved);
        player.serverLevel().addNewPlayer(player);
        players.add(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(this, player));
    }

    public void remove(ServerPlayer player) {
        CompoundTag saved = player.serializeAttachments(server.registryAccess());
        if (saved != null) playerData.put(player.getUUID(), saved);
        player.serverLevel().removePlayerImmediately(player, Entity.RemovalReason.DISCARDED);
        players.remove(player);
    }

    // A new player object for the old one: after death (keepAll false) at the world spawn, or on the way back
    // from the End (keepAll true) where it was.
    public ServerPlayer respawn(ServerPlayer old, boolean keepAll) {
        players.remove(old);
        old.serverLevel().removePlayerImmediately(old, Entity.RemovalReason.DISCARDED);
        ServerLevel level = keepAll ? old.serverLevel() : server.overworld();
        // The new player gets a fresh random UUID here, unlike the game, where it keeps the old
        // player's profile and so its UUID.
        ServerPlayer player = new ServerPlayer(server, level, old.getScoreboardName());
        player.setId(old.getId());
        player.connection = old.connection;
        player.connection.player = player;
        if (keepAll) player.setPos(old.getX(), old.getY(), old.getZ());
        else player.setPos(0.5, 0.0, 0.5);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepAll));
        level.addNewPlayer(player);
        players.add(player);
        player.connection.send(new ClientboundRespawnPacket(level.dimension(), player.getId(), player.position()));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepAll));
        return player;
    }

    // What /reload ends with: the datapacks are sent again to every player.
    public void reloadResources() { NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(this, null)); }
}
