// Stand-in for the game: the client's side of the player's actions and its game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.registration.PayloadChannels;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private GameType localPlayerMode = GameType.SURVIVAL;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    public GameType getPlayerMode() { return localPlayerMode; }

    public void setLocalMode(GameType type) {
        localPlayerMode = type;
        if (minecraft.player != null) minecraft.player.getAbilities().instabuild = type == GameType.CREATIVE;
    }

    // The client uses the item at once and tells the server, which uses it on its side; the server's
    // stack reaches the client with the next slot sync.
    public InteractionResult useItem(Player player, InteractionHand hand) {
        PayloadChannels.queueToServer(serverPlayer -> serverPlayer.gameMode.useItem(serverPlayer, serverPlayer.level(), serverPlayer.getItemInHand(hand), hand));
        ItemStack stack = player.getItemInHand(hand);
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.getItem().use(minecraft.level, player, hand);
        player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    // Block use and breaking are decided by the server; the client's copy of the world follows it.
    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult result) {
        PayloadChannels.queueToServer(serverPlayer -> serverPlayer.gameMode.useItemOn(serverPlayer, serverPlayer.level(), serverPlayer.getItemInHand(hand), hand, result));
        return InteractionResult.SUCCESS;
    }

    public boolean destroyBlock(BlockPos pos) {
        PayloadChannels.queueToServer(serverPlayer -> serverPlayer.gameMode.destroyBlock(pos));
        return true;
    }

    public void handleInventoryMouseClick(int containerId, int slotId, int mouseButton, ClickType clickType, Player player) {
        // containerId is not checked; the game ignores clicks meant for a menu that is not open.
        player.containerMenu.clicked(slotId, mouseButton, clickType, player);
        PayloadChannels.queueToServer(serverPlayer -> serverPlayer.containerMenu.clicked(slotId, mouseButton, clickType, serverPlayer));
    }

    public void attack(Player player, Entity target) {
        int targetId = target.getId();
        // Only the server attacks here; the game also runs the attack on the client player.
        PayloadChannels.queueToServer(serverPlayer -> {
            Entity serverTarget = serverPlayer.level().getEntity(targetId);
            if (serverTarget != null) serverPlayer.attack(serverTarget);
        });
    }
}
