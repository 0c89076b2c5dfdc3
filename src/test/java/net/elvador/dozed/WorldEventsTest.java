/*
 * Checks events driven by the world. A star core thrown into the void comes back to its thrower as
 * a void core, with amethyst glow particles on the client. A void core left lying in daylight
 * turns into a quasar core between 790 and 805 ticks, but not under a roof. At night a held nether
 * star brings falling crystal alloy that is rendered and lands as crystal alloy items. A wither
 * drops a star core only when the option is on, and the loot condition follows the same option.
 * Particles sent by the server are created through their providers and expire. Helpers count
 * entities by class and list the items lying in the level.
 */
package net.elvador.dozed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.nio.file.Path;
import java.util.List;

import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.entity.custom.FallingCrystalAlloyEntity;
import net.elvador.dozed.item.DozedItems;
import net.elvador.dozed.particle.DozedParticles;
import net.elvador.dozed.particle.custom.AmethystGlowParticle;
import net.elvador.dozed.particle.custom.VoidedLightParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldEventsTest {
    @TempDir
    Path gameDir;

    private static long count(Game game, Class<? extends Entity> type) {
        // Counts entities of the class in the server level.
        return game.server().serverLevel().getAllEntities().stream().filter(type::isInstance).count();
    }

    private static List<Item> items(Game game) {
        // Gives one entry per item entity, the item type only, so stack counts are ignored.
        return game.server().serverLevel().getAllEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    /** Throws the stack from the edge of the platform, so it falls past it. */
    private static void throwOverTheEdge(Game game, ItemStack stack) {
        // In Player.drop the second argument false means no random spread, and the third, true,
        // keeps the player as the thrower, which the void-core return to its thrower depends on.
        game.minecraft.player.setPos(0.5, 0.0, 15.5);
        game.ticks(1);
        game.server().drop(stack, false, true);
    }

    @Test
    void aStarCoreThrownIntoTheVoidBecomesAVoidCoreForItsThrower() throws Exception {
        Game game = new Game(gameDir);
        throwOverTheEdge(game, new ItemStack(DozedItems.STAR_CORE.get()));
        // Waits up to 200 ticks for the void core to appear, then one more tick before the
        // client's particles are checked.
        for (int i = 0; i < 200 && game.server().getInventory().items.stream().noneMatch(s -> s.is(DozedItems.VOID_CORE)); i++) game.ticks(1);
        game.ticks(1);
        assertTrue(game.server().getInventory().items.stream().anyMatch(s -> s.is(DozedItems.VOID_CORE)));
        assertTrue(game.minecraft.particleEngine.getParticles().stream().anyMatch(p -> p instanceof AmethystGlowParticle));

        ServerLevel level = game.server().serverLevel();
        // This second star core is spawned as a plain item entity with no thrower; after 80 ticks
        // the inventory still holds exactly one void core, so an ownerless core gives the player
        // nothing.
        level.addFreshEntity(new ItemEntity(level, 0.5, 0.0, 30.5, new ItemStack(DozedItems.STAR_CORE.get())));
        game.ticks(80);
        assertEquals(1, game.server().getInventory().items.stream().filter(s -> s.is(DozedItems.VOID_CORE)).count());
    }

    @Test
    void aThrownVoidCoreInDaylightBecomesAQuasarCore() throws Exception {
        Game game = new Game(gameDir);
        // Dropped without the edge move, so it lies on the platform in daylight; it has not
        // changed at 790 ticks but has by 805, and no void core item is left lying.
        game.server().drop(new ItemStack(DozedItems.VOID_CORE.get()), false, true);
        game.ticks(790);
        assertFalse(game.server().getInventory().items.stream().anyMatch(s -> s.is(DozedItems.QUASAR_CORE)));
        game.ticks(15);
        assertTrue(game.server().getInventory().items.stream().anyMatch(s -> s.is(DozedItems.QUASAR_CORE)));
        assertFalse(items(game).contains(DozedItems.VOID_CORE.get()));

        // Under a stone roof by day no light reaches it.
        game = new Game(gameDir);
        for (int x = -4; x <= 4; x++) {
            // A 9 by 9 stone roof at y 3 over the drop point; flag 3 both updates neighbours and
            // sends the change to clients.
            for (int z = -4; z <= 4; z++) game.server().serverLevel().setBlock(new BlockPos(x, 3, z), Blocks.STONE.defaultBlockState(), 3);
        }
        game.server().drop(new ItemStack(DozedItems.VOID_CORE.get()), false, true);
        game.ticks(805);
        assertFalse(game.server().getInventory().items.stream().anyMatch(s -> s.is(DozedItems.QUASAR_CORE)));
        assertTrue(items(game).contains(DozedItems.VOID_CORE.get()));
    }

    @Test
    void atNightAHeldNetherStarBringsFallingCrystalAlloy() throws Exception {
        Game game = new Game(gameDir);
        DozedConfig.SERVER.crystalAlloyFallFrequency.set(1);
        game.hold(new ItemStack(Items.NETHER_STAR));
        game.ticks(20);
        // In daylight the held star brings nothing, even at a frequency of 1.
        assertEquals(0, count(game, FallingCrystalAlloyEntity.class));

        // Day time 14000 falls in the night.
        game.server().serverLevel().setDayTime(14000);
        game.ticks(20);
        // Emptying the hand stops new falls, so the count taken next is final and can be matched
        // against the items after landing.
        game.hold(ItemStack.EMPTY);
        long fallen = count(game, FallingCrystalAlloyEntity.class);
        assertTrue(fallen > 0);
        long vertices = game.minecraft.renderedVertices;
        game.ticks(1);
        // More vertices after one tick show the falling entities are drawn.
        assertTrue(game.minecraft.renderedVertices > vertices);
        game.ticks(250);
        assertEquals(0, count(game, FallingCrystalAlloyEntity.class));
        // Every falling entity is gone after 250 ticks and the number of crystal alloy items
        // equals the number that fell, so each one lands as exactly one item.
        assertEquals(fallen, items(game).stream().filter(i -> i == DozedItems.CRYSTAL_ALLOY.get()).count());

        DozedConfig.SERVER.heldItemRequired.set(false);
        game.ticks(20);
        assertTrue(count(game, FallingCrystalAlloyEntity.class) > 0);
    }

    @Test
    void aWitherDropsAStarCoreOnlyWithTheOptionAndTheLootConditionFollowsIt() throws Exception {
        Game game = new Game(gameDir);
        LootItemCondition condition = LootItemCondition.DIRECT_CODEC.decodeJson(JsonParser.parseString(
                "{\"condition\": \"dozed:has_wither_config\", \"witherConfig\": true}")).getOrThrow();
        // The false pass runs first, so a star core found in the true pass cannot be left over
        // from the earlier wither.
        for (boolean option : new boolean[]{false, true}) {
            DozedConfig.SERVER.witherDropsStarCore.set(option);
            WitherBoss wither = new WitherBoss(EntityType.WITHER, game.server().level());
            game.server().level().addFreshEntity(wither);
            wither.kill();
            assertEquals(option, items(game).contains(DozedItems.STAR_CORE.get()));
            // One decoded condition matches both settings, so it reads the option when tested, not
            // when decoded; null as the loot context is enough here.
            assertEquals(option, condition.test(null));
        }
    }

    @Test
    void particlesSentByTheServerAppearThroughTheirProvidersAndExpire() throws Exception {
        Game game = new Game(gameDir);
        for (var type : List.of(DozedParticles.AMETHYST_LANTERN_GLOW, DozedParticles.AMETHYST_LANTERN_GLOW_STATIC,
                DozedParticles.VOIDED_LIGHT, DozedParticles.VOIDED_LIGHT_TWO)) {
            game.server().serverLevel().sendParticles(type.get(), 0.5, 1.0, 0.5, 0, 0.0, 0.0, 0.0, 0.0);
        }
        game.ticks(1);
        List<Particle> particles = game.minecraft.particleEngine.getParticles();
        // Counted by class, so a particle counts under every class it is an instance of.
        assertEquals(2, particles.stream().filter(p -> p instanceof VoidedLightParticle).count());
        assertEquals(4, particles.stream().filter(p -> p instanceof AmethystGlowParticle).count());
        game.ticks(45);
        // An empty list after 45 ticks means every one of these particles expires within that
        // time.
        assertEquals(List.of(), game.minecraft.particleEngine.getParticles());
    }
}
