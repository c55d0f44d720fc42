// Stand-in for JEI's ingredient manager.
package mezz.jei.api.runtime;

import java.util.Collection;

import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import net.minecraft.world.item.ItemStack;

/**
 * JEI's manager also declares removeIngredientsAtRuntime, but here only JeiStandIn has it, so code
 * typed against this interface cannot remove ingredients.
 */
public interface IIngredientManager {
    Collection<ItemStack> getAllItemStacks();

    <V> void addIngredientsAtRuntime(IIngredientType<V> type, Collection<V> ingredients);

    void registerIngredientListener(IIngredientListener listener);

    interface IIngredientListener {
        <V> void onIngredientsAdded(IIngredientHelper<V> ingredientHelper, Collection<ITypedIngredient<V>> ingredients);

        <V> void onIngredientsRemoved(IIngredientHelper<V> ingredientHelper, Collection<ITypedIngredient<V>> ingredients);
    }
}
