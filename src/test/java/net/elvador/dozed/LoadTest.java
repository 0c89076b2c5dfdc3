/*
 * Checks that starting the game brings in everything the mod sets up. One test runs the game's
 * Main in a separate JVM for five ticks and reads its console output. The other tests start the
 * game in this JVM with Main.start. They then inspect registries, creative tabs, key mappings,
 * entity renderers and baked model layers, or try registering client event classes on the NeoForge
 * game bus.
 */
package net.elvador.dozed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.elvador.dozed.block.DozedBlockEntityTypes;
import net.elvador.dozed.block.DozedBlocks;
import net.elvador.dozed.effects.DozedMobEffects;
import net.elvador.dozed.entity.DozedEntityTypes;
import net.elvador.dozed.entity.client.DozedModelLayers;
import net.elvador.dozed.entity.client.renderer.CrystalAlloyRenderer;
import net.elvador.dozed.entity.client.renderer.EnderLightRenderer;
import net.elvador.dozed.entity.client.renderer.FallingStarRenderer;
import net.elvador.dozed.entity.client.renderer.LightAwryRenderer;
import net.elvador.dozed.event.DozedClientEvents;
import net.elvador.dozed.item.DozedItems;
import net.elvador.dozed.loot_table.DozedLootTableConditions;
import net.elvador.dozed.particle.DozedParticles;
import net.elvador.dozed.recipe.DozedRecipeSerializers;
import net.elvador.dozed.recipe.DozedRecipeTypes;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
    @TempDir
    Path gameDir;

    private static <T> void assertRegistered(Registry<T> registry, String name, T value) {
        // Passes only when the registry holds value under the dozed namespace with exactly this
        // path.
        assertEquals(ResourceLocation.fromNamespaceAndPath("dozed", name), registry.getKey(value));
    }

    private static List<Item> items(CreativeModeTab tab) {
        return tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
    }

    @Test
    void startingTheGamePrintsTheSetupLines() throws IOException, InterruptedException {
        // Uses the java launcher of the running JVM, so the child runs on the same runtime.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        // Carries over any -javaagent options of this JVM, so the same agents load in the child.
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent")).toList());
        // Gives the child the test classpath, and --ticks 5 keeps the run to five ticks.
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), Main.class.getName(), "--gameDir", gameDir.toString(), "--ticks", "5"));
        // Merging stderr into stdout lets one read capture all of the output.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Reads all output before waiting, so the child cannot stall on a full pipe while the test
        // waits for it to exit.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit fails the test with the whole output as the message.
        assertEquals(0, process.waitFor(), output);
        // Each of the four setup lines must appear somewhere in the output.
        for (String line : List.of("HELLO FROM COMMON SETUP", "HELLO FROM CLIENT SETUP", "MINECRAFT NAME >> Dev", "HELLO from server starting")) {
            assertTrue(output.contains(line), line + " missing from:\n" + output);
        }
    }

    @Test
    void theGameHoldsEverythingTheModRegisters() throws Exception {
        Minecraft minecraft = Main.start(gameDir);
        for (var item : List.of(DozedItems.CRYSTAL_ALLOY, DozedItems.ENDER_LIGHT, DozedItems.STAR_CORE, DozedItems.QUASAR_CORE, DozedItems.VOID_CORE)) {
            // Each deferred item's own id path is its expected registry name.
            assertRegistered(BuiltInRegistries.ITEM, item.getId().getPath(), item.get());
        }
        // The altar's item, block and block entity type are all named altar_block.
        assertRegistered(BuiltInRegistries.ITEM, "altar_block", DozedBlocks.ALTAR_BLOCK.asItem());
        assertRegistered(BuiltInRegistries.BLOCK, "altar_block", DozedBlocks.ALTAR_BLOCK.get());
        assertRegistered(BuiltInRegistries.BLOCK_ENTITY_TYPE, "altar_block", DozedBlockEntityTypes.ALTAR_BLOCK_ENTITY.get());
        assertRegistered(BuiltInRegistries.ENTITY_TYPE, "crystal_alloy_entity", DozedEntityTypes.FALLING_CRYSTAL_ALLOY_ENTITY.get());
        assertRegistered(BuiltInRegistries.ENTITY_TYPE, "falling_star_projectile_entity", DozedEntityTypes.FALLING_STAR_PROJECTILE_ENTITY.get());
        assertRegistered(BuiltInRegistries.ENTITY_TYPE, "light_awry_projectile_entity", DozedEntityTypes.LIGHT_AWRY_PROJECTILE_ENTITY.get());
        assertRegistered(BuiltInRegistries.ENTITY_TYPE, "ender_light_entity", DozedEntityTypes.ENDER_LIGHT_ENTITY.get());
        assertRegistered(BuiltInRegistries.MOB_EFFECT, "showering_light", DozedMobEffects.SHOWERING_LIGHT.value());
        assertRegistered(BuiltInRegistries.PARTICLE_TYPE, "amethyst_lantern_glow", DozedParticles.AMETHYST_LANTERN_GLOW.get());
        assertRegistered(BuiltInRegistries.PARTICLE_TYPE, "amethyst_lantern_glow_static", DozedParticles.AMETHYST_LANTERN_GLOW_STATIC.get());
        assertRegistered(BuiltInRegistries.PARTICLE_TYPE, "voided_light", DozedParticles.VOIDED_LIGHT.get());
        assertRegistered(BuiltInRegistries.PARTICLE_TYPE, "voided_light_two", DozedParticles.VOIDED_LIGHT_TWO.get());
        assertRegistered(BuiltInRegistries.RECIPE_TYPE, "altar", DozedRecipeTypes.ALTAR.get());
        assertRegistered(BuiltInRegistries.RECIPE_SERIALIZER, "altar_shapeless", DozedRecipeSerializers.SHAPELESS_ALTAR_CRAFTING.get());
        assertRegistered(BuiltInRegistries.LOOT_CONDITION_TYPE, "has_wither_config", DozedLootTableConditions.HAS_WITHER_CONFIG.get());

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("dozed", "dozed_tab"));
        // The mod's tab must list these six items in this order.
        assertEquals(List.of(DozedItems.CRYSTAL_ALLOY.get(), DozedItems.STAR_CORE.get(), DozedItems.VOID_CORE.get(),
                DozedItems.QUASAR_CORE.get(), DozedItems.ENDER_LIGHT.get(), DozedBlocks.ALTAR_BLOCK.asItem()), items(tab));
        // Each vanilla tab must list exactly the items given for it.
        assertEquals(List.of(DozedItems.CRYSTAL_ALLOY.get()), items(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.INGREDIENTS.location())));
        assertEquals(List.of(DozedItems.ENDER_LIGHT.get(), DozedItems.STAR_CORE.get(), DozedItems.QUASAR_CORE.get()),
                items(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.TOOLS_AND_UTILITIES.location())));
        assertEquals(List.of(DozedBlocks.ALTAR_BLOCK.asItem()), items(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.FUNCTIONAL_BLOCKS.location())));

        List<String> keys = Arrays.stream(minecraft.options.keyMappings).map(KeyMapping::getName).toList();
        // The key list goes into the message, so a failure shows every registered key name.
        assertTrue(keys.containsAll(List.of("key.dozed.dash", "key.dozed.slide", "key.dozed.jump", "key.dozed.wall_jump")), keys.toString());
        // Each mod entity type must have its own renderer class.
        assertInstanceOf(CrystalAlloyRenderer.class, minecraft.entityRenderers.get(DozedEntityTypes.FALLING_CRYSTAL_ALLOY_ENTITY.get()));
        assertInstanceOf(FallingStarRenderer.class, minecraft.entityRenderers.get(DozedEntityTypes.FALLING_STAR_PROJECTILE_ENTITY.get()));
        assertInstanceOf(LightAwryRenderer.class, minecraft.entityRenderers.get(DozedEntityTypes.LIGHT_AWRY_PROJECTILE_ENTITY.get()));
        assertInstanceOf(EnderLightRenderer.class, minecraft.entityRenderers.get(DozedEntityTypes.ENDER_LIGHT_ENTITY.get()));
        // Baking the crystal alloy layer must give a part with a child named crystal.
        assertNotNull(minecraft.getEntityModels().bakeLayer(DozedModelLayers.CRYSTAL_ALLOY_LAYER).getChild("crystal"));
    }

    // The client subscribers only listen to mod-bus events, which the game bus refuses: they must name the mod bus.
    @Test
    void theGameBusRefusesModBusSubscribers() throws Exception {
        Main.start(gameDir);
        // Both event classes must be refused with IllegalArgumentException when registered on the
        // game bus.
        assertThrows(IllegalArgumentException.class, () -> NeoForge.EVENT_BUS.register(DozedClientEvents.class));
        assertThrows(IllegalArgumentException.class, () -> NeoForge.EVENT_BUS.register(Dozed.ClientModEvents.class));
    }
}
