// Stand-in for JEI's typed ingredient.
package mezz.jei.api.ingredients;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike JEI's interface, this one has no getType, so a lambda returning the ingredient implements
 * it.
 */
public interface ITypedIngredient<T> {
    T getIngredient();

    default Optional<ItemStack> getItemStack() {
        return getIngredient() instanceof ItemStack stack ? Optional.of(stack) : Optional.empty();
    }
}
