// Stand-in for JEI: a kind of ingredient JEI can show (item stacks, fluids, ...).
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
