// Stand-in for JEI over one list of ingredients; main plays JEI and the game.
package mezz.jei.api.runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.github.renvitra.jeiunhidden.JeiUnhiddenPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class JeiStandIn implements IJeiRuntime, IIngredientManager, IExtraIngredientRegistration {
    private final List<Object> ingredients = new ArrayList<>();
    private final List<IIngredientListener> listeners = new ArrayList<>();

    @Override
    public IIngredientManager getIngredientManager() {
        return this;
    }

    @Override
    public void addExtraItemStacks(Collection<ItemStack> stacks) {
        ingredients.addAll(stacks);
    }

    @Override
    public Collection<ItemStack> getAllItemStacks() {
        return ingredients.stream().filter(ItemStack.class::isInstance).map(ItemStack.class::cast).toList();
    }

    @Override
    public <V> void addIngredientsAtRuntime(IIngredientType<V> type, Collection<V> added) {
        // This ignores the type and, unlike JEI, tells no listener about the addition.
        ingredients.addAll(added);
    }

    @Override
    public void registerIngredientListener(IIngredientListener listener) {
        listeners.add(listener);
    }

    public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> removed) {
        ingredients.removeAll(removed);
        List<ITypedIngredient<V>> typed = removed.stream().<ITypedIngredient<V>>map(ingredient -> () -> ingredient).toList();
        // Listeners get a null helper here, where JEI passes the ingredient type's helper.
        listeners.forEach(listener -> listener.onIngredientsRemoved(null, typed));
    }

    public static void main(String[] args) {
        for (String id : args) {
            BuiltInRegistries.ITEM.add(new Item(id));
        }
        JeiUnhiddenPlugin plugin = new JeiUnhiddenPlugin();
        JeiStandIn jei = new JeiStandIn();
        plugin.registerExtraIngredients(jei);
        plugin.onRuntimeAvailable(jei);
        jei.removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, jei.getAllItemStacks());
        Minecraft.getInstance().runTasks();
        System.out.println(plugin.getPluginUid().namespace() + ":" + plugin.getPluginUid().path());
        jei.getAllItemStacks().forEach(stack -> System.out.println(stack.getItem().id()));
    }
}
