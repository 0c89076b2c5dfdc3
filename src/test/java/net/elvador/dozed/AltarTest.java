/*
 * Exercises the altar block in a running game. The player places the altar, puts stacks on it one
 * use at a time and then uses it empty-handed. The tests then read the item entities that appear
 * in the server level. The helpers altarWith, use and popped carry that path, and altar reads the
 * block entity at the fixed position to see what is still stored. The cases cover the shipped
 * recipe, crouching, moving an enchantment onto a book, refused transfers, saving and loading the
 * stored stacks, breaking the block and the JEI layout of the recipe.
 */
package net.elvador.dozed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import mezz.jei.library.StandInJeiRuntime;
import net.elvador.dozed.block.DozedBlocks;
import net.elvador.dozed.block.entities.AltarBlockEntity;
import net.elvador.dozed.item.DozedItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;


class AltarTest {
    /**
     * The altar always sits here, because it is placed by using the top face of the block just
     * below this position.
     */
    private static final BlockPos ALTAR = new BlockPos(0, 0, 2);

    /**
     * JUnit gives each test method a new empty directory here, so every Game in a test starts from
     * an empty game directory.
     */
    @TempDir
    Path gameDir;

    private static void use(Game game, BlockPos pos, Direction face) {
        // Sends the use through the client game mode, as a right click would, so the integrated
        // server handles it. The hit point is fixed whatever the position, so only pos and face
        // pick the target block.
        game.minecraft.gameMode.useItemOn(game.minecraft.player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 0.5, 2.5), face, pos, false));
        // One tick lets the server act on the use before the caller looks at the world.
        game.ticks(1);
    }

    /** Places an altar, then puts one of each stack on it, and returns what the popped items are after using it empty-handed. */
    private static List<ItemStack> altarWith(Game game, ItemStack... stacks) {
        game.hold(new ItemStack(DozedBlocks.ALTAR_BLOCK.asItem()));
        use(game, ALTAR.below(), Direction.UP);
        for (ItemStack stack : stacks) {
            game.hold(stack);
            use(game, ALTAR, Direction.UP);
        }
        // Clearing the hand makes the last use an empty-handed one.
        game.hold(ItemStack.EMPTY);
        use(game, ALTAR, Direction.UP);
        return popped(game);
    }

    private static List<ItemStack> popped(Game game) {
        // Collects every item entity in the server level in the order the level lists them. The
        // tests compare whole ordered lists, so they rely on that order.
        return game.server().serverLevel().getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    private static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }

    private static AltarBlockEntity altar(Game game) {
        // Reads from the server level, where the altar's stored stacks live. The cast throws if a
        // different block entity stands at ALTAR.
        return (AltarBlockEntity) game.server().level().getBlockEntity(ALTAR);
    }

    @Test
    void theShippedRecipeCraftsItsResultAboveTheAltarInAnyOrder() throws Exception {
        Game game = new Game(gameDir);
        // The nether star stack holds two. Afterwards only the star core pops, with a count of
        // one, and the altar keeps nothing.
        List<ItemStack> popped = altarWith(game, new ItemStack(DozedItems.CRYSTAL_ALLOY.get()), new ItemStack(Items.NETHER_STAR, 2));
        assertEquals(List.of(DozedItems.STAR_CORE.get()), items(popped));
        assertEquals(1, popped.get(0).getCount());
        assertTrue(altar(game).getIngredients().isEmpty());
    }

    @Test
    void crouchingAddsNothingAndOtherContentsPopBackUnchanged() throws Exception {
        Game game = new Game(gameDir);
        // Holding shift keeps the player crouched for both the placing and the book use below.
        game.press(org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT);
        game.ticks(1);
        game.hold(new ItemStack(DozedBlocks.ALTAR_BLOCK.asItem()));
        use(game, ALTAR.below(), Direction.UP);
        game.hold(new ItemStack(Items.BOOK));
        use(game, ALTAR, Direction.UP);
        // The book used while crouching never went onto the altar.
        assertTrue(altar(game).getIngredients().isEmpty());
        game.release(org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT);
        game.ticks(1);
        // With shift released, the recipe's items plus an extra book and an extra star do not
        // craft. All four stacks pop back unchanged, in the order they were put on.
        assertEquals(List.of(Items.BOOK, Items.NETHER_STAR, DozedItems.CRYSTAL_ALLOY.get(), Items.NETHER_STAR),
                items(altarWith(game, new ItemStack(Items.BOOK), new ItemStack(Items.NETHER_STAR), new ItemStack(DozedItems.CRYSTAL_ALLOY.get()), new ItemStack(Items.NETHER_STAR))));
    }

    private static Holder<Enchantment> enchantment(ServerLevel level, String name) {
        // Looks the enchantment up by name in the vanilla namespace of the level's registry. A
        // missing registry or name throws instead of giving null.
        return level.registryAccess().registry(Registries.ENCHANTMENT).orElseThrow()
                .getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name)));
    }

    private static ItemStack enchantedSword(ServerLevel level) {
        // Sharpness 3 is set first, so it is the enchantment the altar moves. The repair cost of 6
        // lets the test see it drop to 3.
        return enchanted(new ItemStack(Items.DIAMOND_SWORD), level, "sharpness", 3, "unbreaking", 2, 6);
    }

    private static ItemStack enchanted(ItemStack stack, ServerLevel level, String first, int firstLevel, String second, int secondLevel, int repairCost) {
        // Starts from an empty set and adds the two entries in argument order, which decides which
        // one counts as first.
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.set(enchantment(level, first), firstLevel);
        enchantments.set(enchantment(level, second), secondLevel);
        EnchantmentHelper.setEnchantments(stack, enchantments.toImmutable());
        // The repair cost is a separate component from the enchantments, so it is set on its own.
        stack.set(DataComponents.REPAIR_COST, repairCost);
        return stack;
    }

    @Test
    void anEnchantedItemABookAndCrystalAlloyMoveTheFirstEnchantmentToABook() throws Exception {
        Game game = new Game(gameDir);
        ServerLevel level = game.server().serverLevel();
        List<ItemStack> popped = altarWith(game, enchantedSword(level), new ItemStack(Items.BOOK), new ItemStack(DozedItems.CRYSTAL_ALLOY.get()));
        // The sword and an enchanted book pop, and the crystal alloy is used up.
        assertEquals(List.of(Items.DIAMOND_SWORD, Items.ENCHANTED_BOOK), items(popped));
        ItemEnchantments left = popped.get(0).get(DataComponents.ENCHANTMENTS);
        assertEquals(1, left.size());
        assertEquals(enchantment(level, "unbreaking"), left.entrySet().iterator().next().getKey());
        // The repair cost goes from 6 to 3. In the crossbow case below it goes from 4 to 2.
        assertEquals(3, popped.get(0).get(DataComponents.REPAIR_COST));
        var moved = popped.get(1).get(DataComponents.STORED_ENCHANTMENTS).entrySet().iterator().next();
        assertEquals(List.of(enchantment(level, "sharpness"), 3), List.of(moved.getKey(), moved.getIntValue()));

        // Placed before the item and the book, the payment is used all the same.
        game = new Game(gameDir);
        level = game.server().serverLevel();
        // The crossbow lists unbreaking first, so unbreaking 1 moves to the book and sharpness
        // stays on the crossbow.
        popped = altarWith(game, new ItemStack(DozedItems.CRYSTAL_ALLOY.get()),
                enchanted(new ItemStack(Items.CROSSBOW), level, "unbreaking", 1, "sharpness", 3, 4), new ItemStack(Items.BOOK));
        assertEquals(List.of(Items.CROSSBOW, Items.ENCHANTED_BOOK), items(popped));
        left = popped.get(0).get(DataComponents.ENCHANTMENTS);
        assertEquals(List.of(enchantment(level, "sharpness")), left.entrySet().stream().map(e -> e.getKey()).toList());
        assertEquals(2, popped.get(0).get(DataComponents.REPAIR_COST));
        moved = popped.get(1).get(DataComponents.STORED_ENCHANTMENTS).entrySet().iterator().next();
        assertEquals(List.of(enchantment(level, "unbreaking"), 1), List.of(moved.getKey(), moved.getIntValue()));
        assertTrue(altar(game).getIngredients().isEmpty());
    }

    @Test
    void aSecondEnchantedItemOrAMissingPaymentStopsTheTransfer() throws Exception {
        Game game = new Game(gameDir);
        ServerLevel level = game.server().serverLevel();
        // With a second enchanted sword on the altar nothing moves, and all four stacks pop back
        // in the order they were placed.
        assertEquals(List.of(Items.DIAMOND_SWORD, Items.BOOK, Items.DIAMOND_SWORD, Items.NETHER_STAR),
                items(altarWith(game, enchantedSword(level), new ItemStack(Items.BOOK), enchantedSword(level), new ItemStack(Items.NETHER_STAR))));
        game = new Game(gameDir);
        // Without crystal alloy, the sword and the book come back and the sword keeps both of its
        // enchantments.
        List<ItemStack> popped = altarWith(game, enchantedSword(game.server().serverLevel()), new ItemStack(Items.BOOK));
        assertEquals(List.of(Items.DIAMOND_SWORD, Items.BOOK), items(popped));
        assertEquals(2, popped.get(0).get(DataComponents.ENCHANTMENTS).size());
    }

    @Test
    void breakingTheAltarDropsItsItemsWhichAreSavedWithTheBlockEntity() throws Exception {
        Game game = new Game(gameDir);
        game.hold(new ItemStack(DozedBlocks.ALTAR_BLOCK.asItem()));
        use(game, ALTAR.below(), Direction.UP);
        game.hold(new ItemStack(Items.BOOK));
        use(game, ALTAR, Direction.UP);
        // A new block entity outside any level is loaded from the live altar's saved tag, so this
        // checks the save-and-load round trip on its own.
        AltarBlockEntity saved = new AltarBlockEntity(ALTAR, DozedBlocks.ALTAR_BLOCK.get().defaultBlockState());
        saved.loadWithComponents(altar(game).saveWithoutMetadata(game.server().level().registryAccess()), game.server().level().registryAccess());
        assertEquals(List.of(Items.BOOK), items(saved.getIngredients()));

        // An item no longer in the game loads as an empty stack, which saves again and keeps its place.
        CompoundTag tag = altar(game).saveWithoutMetadata(game.server().level().registryAccess());
        CompoundTag gone = new CompoundTag();
        gone.putString("id", "othermod:gone");
        gone.putInt("count", 1);
        // Type 10 selects a list of compound tags. An extra entry naming an unregistered item is
        // appended after the book's entry.
        tag.getList("DozedIngredients", 10).add(gone);
        saved = new AltarBlockEntity(ALTAR, DozedBlocks.ALTAR_BLOCK.get().defaultBlockState());
        saved.loadWithComponents(tag, game.server().level().registryAccess());
        AltarBlockEntity reloaded = new AltarBlockEntity(ALTAR, DozedBlocks.ALTAR_BLOCK.get().defaultBlockState());
        // Saves the entity that read the unknown entry and loads the result again. This shows that
        // the empty stack is written back and stays in second place.
        reloaded.loadWithComponents(saved.saveWithoutMetadata(game.server().level().registryAccess()), game.server().level().registryAccess());
        // The empty stack reports AIR as its item.
        assertEquals(List.of(Items.BOOK, Items.AIR), items(reloaded.getIngredients()));

        // The live altar still holds only the book, because the edited tags went into detached
        // entities.
        game.minecraft.gameMode.destroyBlock(ALTAR);
        game.ticks(1);
        assertTrue(game.server().level().getBlockState(ALTAR).isAir());
        // Breaking the block drops the stored book as an item entity.
        assertEquals(List.of(Items.BOOK), items(popped(game)));
    }

    @Test
    void jeiShowsTheAltarRecipeWithItsInputsCentredAboveTheOutput() throws Exception {
        new Game(gameDir);
        // Takes the first layout recorded by StandInJeiRuntime once the game has started.
        StandInJeiRuntime.Layout layout = StandInJeiRuntime.layouts().get(0);
        assertEquals("Altar", layout.category().getTitle().getString());
        assertEquals(List.of(150, 79), List.of(layout.category().getBackground().getWidth(), layout.category().getBackground().getHeight()));
        assertEquals(DozedBlocks.ALTAR_BLOCK.asItem(), ((ItemStack) ((StandInJeiRuntime.Drawable) layout.category().getIcon()).ingredient()).getItem());
        // Each slot is written as role, x, y and the item of its first ingredient. The output x of
        // 67 is midway between the input xs of 59 and 75, so the output sits centred at y 52 under
        // the pair at y 11.
        assertEquals(List.of("INPUT 59 11 " + Items.NETHER_STAR, "INPUT 75 11 " + DozedItems.CRYSTAL_ALLOY.get(), "OUTPUT 67 52 " + DozedItems.STAR_CORE.get()),
                layout.slots().stream().map(s -> s.role() + " " + s.x() + " " + s.y() + " " + s.ingredients().get(0).getItem()).toList());
    }
}
