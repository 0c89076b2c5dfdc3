// Stand-in for the game: a recipe ingredient, matched by item.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(new ItemStack[0]);
    // JSON form {"item": "<id>"}; item tags and lists of choices are not supported here.
    public static final Codec<Ingredient> CODEC_NONEMPTY = ItemStack.ITEM_NON_AIR_CODEC.fieldOf("item").codec()
            .xmap(item -> of(new ItemStack(item.value())), ingredient -> ingredient.items[0].getItemHolder());
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buf, ingredient) -> {
                buf.writeVarInt(ingredient.items.length);
                for (ItemStack stack : ingredient.items) ItemStack.STREAM_CODEC.encode(buf, stack);
            },
            buf -> {
                ItemStack[] stacks = new ItemStack[buf.readVarInt()];
                Arrays.setAll(stacks, i -> ItemStack.STREAM_CODEC.decode(buf));
                return of(stacks);
            });

    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) { this.items = items; }

    public static Ingredient of(ItemStack... stacks) {
        ItemStack[] items = Arrays.stream(stacks).filter(stack -> !stack.isEmpty()).toArray(ItemStack[]::new);
        return items.length == 0 ? EMPTY : new Ingredient(items);
    }

    public ItemStack[] getItems() { return this.items; }

    @Override
    public boolean test(ItemStack stack) {
        return isEmpty() ? stack.isEmpty() : Arrays.stream(this.items).anyMatch(item -> stack.is(item.getItem()));
    }

    public boolean isEmpty() { return this.items.length == 0; }
}
