// Stand-in for JEI: an ingredient type whose ingredients have a base (an item for item stacks).
package mezz.jei.api.ingredients;

public interface IIngredientTypeWithSubtypes<B, I> extends IIngredientType<I> {
}
