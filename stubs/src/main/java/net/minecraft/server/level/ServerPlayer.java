// Stand-in for the game: the server's copy of a player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.registration.PayloadChannels;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode;
    public ServerGamePacketListenerImpl connection;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, BlockPos.ZERO, 0.0F, name);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
        inventoryMenu.setSynchronizer((menu, slot, stack) -> PayloadChannels.queueToClient(this, client -> client.inventoryMenu.getSlot(slot).set(stack)));
    }

    @Override
    public void tick() {
        super.tick();
        containerMenu.broadcastChanges();
    }

    // The client owns its player's position, so it is told where the player now is.
    @Override
    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
        connection.send(new ClientboundPlayerPositionPacket(x, y, z));
    }

    // Moves the player, into another dimension if the level differs; the client then makes its player anew.
    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = serverLevel();
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        // Within the same level this stub only sets position and rotation and sends the client
        // nothing, unlike the game, which also sends the client the new position.
        if (newLevel == from) return;
        from.removePlayerImmediately(this, RemovalReason.CHANGED_DIMENSION);
        setLevel(newLevel);
        newLevel.addNewPlayer(this);
        connection.send(new ClientboundRespawnPacket(newLevel.dimension(), getId(), position()));
        inventoryMenu.sendAllDataToRemote();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(), newLevel.dimension()));
    }

    @Override
    public boolean isControlledByLocalInstance() { return false; }

    // The fall check of the movement the client reported.
    public void doCheckFallDamage(double movementX, double movementY, double movementZ, boolean onGround) {
        BlockPos pos = getOnPos();
        // This stub ignores movementX and movementZ, while the game uses the full movement to find
        // the block the player stands on.
        checkFallDamage(movementY, onGround, level().getBlockState(pos), pos);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public boolean setGameMode(GameType gameType) { return gameMode.changeGameModeForPlayer(gameType); }
    @Override
    public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }

    @Override
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        ItemEntity itemEntity = super.drop(stack, dropAround, includeThrowerName);
        if (itemEntity != null) level().addFreshEntity(itemEntity);
        return itemEntity;
    }
}
