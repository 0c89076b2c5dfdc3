// Stand-in for the game: a recipe ingredient, matched by item.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    // JSON form {"item": "<id>"}; item tags and lists of choices are not supported here.
    public static final Codec<Ingredient> CODEC_NONEMPTY = ItemStack.ITEM_NON_AIR_CODEC.fieldOf("item").codec().xmap(
            item -> Ingredient.of(item.value()),
            ingredient -> {
                if (ingredient.items.size() != 1) {
                    throw new IllegalStateException("Only single-item ingredients can be written: " + ingredient.items);
                }
                return ingredient.items.get(0).getItemHolder();
            });
    public static final Codec<Ingredient> CODEC = CODEC_NONEMPTY;
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buf, ingredient) -> {
                buf.writeVarInt(ingredient.items.size());
                ingredient.items.forEach(stack -> ItemStack.STREAM_CODEC.encode(buf, stack));
            },
            buf -> {
                ItemStack[] stacks = new ItemStack[buf.readVarInt()];
                for (int i = 0; i < stacks.length; i++) {
                    stacks[i] = ItemStack.STREAM_CODEC.decode(buf);
                }
                return Ingredient.of(stacks);
            });

    private final List<ItemStack> items;

    private Ingredient(List<ItemStack> items) {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) {
        return of(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public static Ingredient of(ItemStack... stacks) {
        List<ItemStack> items = Arrays.stream(stacks).filter(stack -> !stack.isEmpty()).toList();
        return items.isEmpty() ? EMPTY : new Ingredient(items);
    }

    public ItemStack[] getItems() {
        return this.items.stream().map(ItemStack::copy).toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (this.isEmpty()) return stack.isEmpty();
        return this.items.stream().anyMatch(item -> stack.is(item.getItem()));
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public String toString() {
        return "Ingredient" + this.items;
    }
}
