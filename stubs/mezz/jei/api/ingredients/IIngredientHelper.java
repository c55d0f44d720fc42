// Stand-in for JEI's ingredient helper.
package mezz.jei.api.ingredients;

public interface IIngredientHelper<V> {
}
