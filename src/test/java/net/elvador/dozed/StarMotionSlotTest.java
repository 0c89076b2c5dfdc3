/*
 * Checks the extra core slot kept in the SM_SLOT player attachment. A worn core shows on the
 * server player, the client player and the mod's item handler, and it is still there after leaving
 * and rejoining the world. Inventory clicks show the slot takes no other item and no second core.
 * On death the core is kept or dropped depending on config and keepInventory, and a respawn
 * returning from the End copies the slot and both movement toggles.
 */
package net.elvador.dozed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.item.DozedItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StarMotionSlotTest {
    @TempDir
    Path gameDir;

    /**
     * Both the server player and the client player carry the attachment, so comparing the two
     * sides shows whether the slot was synced.
     */
    private static ItemStack slot(net.minecraft.world.entity.player.Player player) {
        return player.getData(DozedAttachments.SM_SLOT).getStack();
    }

    @Test
    void aCorePlacedInTheSlotIsKeptAndSurvivesRejoining() throws Exception {
        Game game = new Game(gameDir);
        game.wear(new ItemStack(DozedItems.STAR_CORE.get()));
        assertTrue(slot(game.server()).is(DozedItems.STAR_CORE));
        assertTrue(slot(game.minecraft.player).is(DozedItems.STAR_CORE));
        assertTrue(Dozed.getSMItemHandler(game.server()).orElseThrow().getStackInSlot(0).is(DozedItems.STAR_CORE));

        game.minecraft.disconnect();
        game.minecraft.joinSingleplayerWorld();
        game.ticks(2);
        assertTrue(slot(game.server()).is(DozedItems.STAR_CORE));
        assertTrue(slot(game.minecraft.player).is(DozedItems.STAR_CORE));
    }

    @Test
    void theSlotRefusesOtherItemsAndASecondCore() throws Exception {
        Game game = new Game(gameDir);
        // The core slot is taken as the last slot of the player's inventory menu, so it must come
        // after every other slot there.
        int slot = game.minecraft.player.inventoryMenu.slots.size() - 1;
        game.hold(new ItemStack(Items.BOOK));
        game.click(Game.HOTBAR_0);
        game.click(slot);
        assertTrue(slot(game.server()).isEmpty());
        assertTrue(game.server().containerMenu.getCarried().is(Items.BOOK));
        game.click(Game.HOTBAR_0);

        game.wear(new ItemStack(DozedItems.STAR_CORE.get()));
        game.hold(new ItemStack(DozedItems.STAR_CORE.get()));
        game.click(Game.HOTBAR_0);
        game.click(slot);
        // With a core already worn, the slot stays at a count of one and the spare core stays on
        // the cursor, so cores neither stack nor swap.
        assertEquals(1, slot(game.server()).getCount());
        assertTrue(game.server().containerMenu.getCarried().is(DozedItems.STAR_CORE));
    }

    /**
     * Passing false to respawn is the death path; the End test below passes true.
     */
    private static ServerPlayer dieAndRespawn(Game game) {
        game.server().kill();
        game.ticks(1);
        ServerPlayer respawned = game.minecraft.getSingleplayerServer().getPlayerList().respawn(game.server(), false);
        game.ticks(2);
        return respawned;
    }

    @Test
    void onDeathTheCoreIsKeptByDefaultOrWithKeepInventoryAndDroppedOtherwise() throws Exception {
        Game game = new Game(gameDir);
        game.wear(new ItemStack(DozedItems.VOID_CORE.get()));
        assertTrue(slot(dieAndRespawn(game)).is(DozedItems.VOID_CORE));
        assertTrue(slot(game.minecraft.player).is(DozedItems.VOID_CORE));

        DozedConfig.SERVER.keepCoreOnDeath.set(false);
        game.server().level().getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(true, null);
        // keepCoreOnDeath is off here, so the core survives only because keepInventory is on.
        assertTrue(slot(dieAndRespawn(game)).is(DozedItems.VOID_CORE));

        game.server().level().getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(false, null);
        ServerPlayer old = game.server();
        // The old player is killed without respawning, so its dropped core can still be found in
        // the level.
        old.kill();
        ItemEntity drop = (ItemEntity) game.server().serverLevel().getAllEntities().stream()
                .filter(e -> e instanceof ItemEntity item && item.getItem().is(DozedItems.VOID_CORE)).findFirst().orElseThrow();
        assertEquals(40, drop.getPickUpDelay());
        assertTrue(slot(old).isEmpty());
        // Both the dead player's slot and the respawned player's slot are empty, so the core is
        // dropped, not copied.
        assertTrue(slot(game.minecraft.getSingleplayerServer().getPlayerList().respawn(old, false)).isEmpty());
    }

    @Test
    void returningFromTheEndCopiesTheSlotAndToggles() throws Exception {
        Game game = new Game(gameDir);
        game.wear(new ItemStack(DozedItems.QUASAR_CORE.get()));
        game.server().getData(DozedAttachments.DASH_ENABLED).isToggled = true;
        game.server().getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled = true;
        // The toggles were set on the server player only, so the client player's values asserted
        // below must have been sent from the server.
        ServerPlayer back = game.minecraft.getSingleplayerServer().getPlayerList().respawn(game.server(), true);
        assertTrue(slot(back).is(DozedItems.QUASAR_CORE));
        game.ticks(2);
        for (net.minecraft.world.entity.player.Player player : java.util.List.of(back, game.minecraft.player)) {
            assertTrue(player.getData(DozedAttachments.DASH_ENABLED).isToggled);
            assertTrue(player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled);
        }
    }
}
