// Stand-in for JEI: the built-in ingredient types.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientTypeWithSubtypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
    /**
     * This stub's item-stack type is an empty token, while JEI's own ITEM_STACK also reports its
     * ingredient and base classes.
     */
    public static final IIngredientTypeWithSubtypes<Item, ItemStack> ITEM_STACK = new IIngredientTypeWithSubtypes<>() {
    };
}
