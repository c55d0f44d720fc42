// Stand-in for JEI's plugin interface.
package mezz.jei.api;

import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike JEI's interface, where methods other than getPluginUid have empty defaults, all four
 * methods here are abstract.
 */
public interface IModPlugin {
    ResourceLocation getPluginUid();

    void registerExtraIngredients(IExtraIngredientRegistration registration);

    void onRuntimeAvailable(IJeiRuntime jeiRuntime);

    void onRuntimeUnavailable();
}
