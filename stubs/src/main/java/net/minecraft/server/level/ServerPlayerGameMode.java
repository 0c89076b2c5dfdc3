// Stand-in for the game: a server player's game mode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    public GameType getGameModeForPlayer() { return gameModeForPlayer; }

    public boolean changeGameModeForPlayer(GameType gameType) {
        if (gameType == gameModeForPlayer) return false;
        gameModeForPlayer = gameType;
        // Only instabuild, invulnerable, mayfly and flying are set here; the game also sets
        // mayBuild, which is false in adventure and spectator mode.
        Abilities a = player.getAbilities();
        a.instabuild = gameType == GameType.CREATIVE;
        a.invulnerable = a.mayfly = a.instabuild || gameType == GameType.SPECTATOR;
        a.flying = gameType == GameType.SPECTATOR || (a.flying && a.mayfly);
        return true;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        // This stub has no spectator check, unlike the game, where a spectator's item use passes
        // without asking the item.
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.getItem().use(level, player, hand);
        player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    // The block's use first; if it passes, a block item places its block against the clicked face.
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        ItemInteractionResult result = level.getBlockState(hitResult.getBlockPos()).useItemOn(stack, level, player, hand, hitResult);
        if (result.consumesAction()) return result.result();
        if (!(stack.getItem() instanceof BlockItem item)) return InteractionResult.PASS;
        // The block is set with no check that the spot can take it, unlike the game's placement.
        level.setBlock(hitResult.getBlockPos().relative(hitResult.getDirection()), item.getBlock().defaultBlockState(), 3);
        if (!player.hasInfiniteMaterials()) stack.shrink(1);
        return InteractionResult.SUCCESS;
    }

    public boolean destroyBlock(BlockPos pos) { return player.level().destroyBlock(pos, !isCreative()); }

    public boolean isCreative() { return gameModeForPlayer == GameType.CREATIVE; }
}
