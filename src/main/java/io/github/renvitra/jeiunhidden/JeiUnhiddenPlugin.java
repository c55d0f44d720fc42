/*
 * Keeps every registered item visible in JEI by first offering one default stack per registry item
 * as an extra ingredient, then adding back any item that has no stack once the runtime is
 * available. A listener on the ingredient manager reacts to runtime removals of item stacks by
 * queueing a restoration pass on the client thread. An atomic flag merges bursts of removals into
 * one pass. The runtime field is shared between the callbacks and the queued task, which does
 * nothing if the runtime has gone away.
 */
package io.github.renvitra.jeiunhidden;

import com.mojang.logging.LogUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

@JeiPlugin
public final class JeiUnhiddenPlugin implements IModPlugin {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final ResourceLocation PLUGIN_ID = ResourceLocation.fromNamespaceAndPath(JeiUnhidden.MOD_ID, "all_items");

    /**
     * Set while a restoration task is queued and cleared when that task starts, so removals
     * arriving in between queue nothing extra.
     */
    private final AtomicBoolean restorationScheduled = new AtomicBoolean();
    private IJeiRuntime jeiRuntime;
    /**
     * Manager the listener was last attached to, compared by reference so the same manager is
     * never given a second listener.
     */
    private IIngredientManager listenedManager;

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerExtraIngredients(IExtraIngredientRegistration registration) {
        List<ItemStack> allItems = collectRegisteredItems();
        registration.addExtraItemStacks(allItems);
        LOGGER.info("Offered {} registered item stacks to JEI", allItems.size());
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        this.jeiRuntime = jeiRuntime;
        registerRemovalListener(jeiRuntime.getIngredientManager());
        // Restores immediately because the listener only catches removals made after it is
        // attached.
        restoreMissingItems(jeiRuntime);
    }

    @Override
    public void onRuntimeUnavailable() {
        jeiRuntime = null;
        // Resetting lets a later runtime schedule again; a task still queued reads the null
        // runtime and skips its work.
        restorationScheduled.set(false);
    }

    // Watches for item stacks being removed at runtime so they can be added back.
    private void registerRemovalListener(IIngredientManager ingredientManager) {
        if (listenedManager == ingredientManager) {
            return;
        }
        listenedManager = ingredientManager;
        ingredientManager.registerIngredientListener(new IIngredientManager.IIngredientListener() {
            @Override
            public <V> void onIngredientsAdded(IIngredientHelper<V> ingredientHelper, Collection<ITypedIngredient<V>> ingredients) {
            }

            @Override
            public <V> void onIngredientsRemoved(IIngredientHelper<V> ingredientHelper, Collection<ITypedIngredient<V>> ingredients) {
                // Only removals containing at least one item stack trigger restoration; other
                // ingredient types are ignored.
                if (ingredients.stream().anyMatch(ingredient -> ingredient.getItemStack().isPresent())) {
                    scheduleRestoration();
                }
            }
        });
    }

    // Collapses repeated removals into a single restoration run on the client thread.
    private void scheduleRestoration() {
        if (!restorationScheduled.compareAndSet(false, true)) {
            return;
        }
        Minecraft.getInstance().execute(() -> {
            // Cleared before the pass runs, so any removal during the pass queues a fresh run.
            restorationScheduled.set(false);
            IJeiRuntime currentRuntime = jeiRuntime;
            if (currentRuntime != null) {
                restoreMissingItems(currentRuntime);
            }
        });
    }

    private static void restoreMissingItems(IJeiRuntime jeiRuntime) {
        // Compared by item instance, so an item counts as known if JEI holds any stack of it, even
        // with different components.
        Set<Item> knownItems = Collections.newSetFromMap(new IdentityHashMap<>());
        jeiRuntime.getIngredientManager().getAllItemStacks().stream()
                .map(ItemStack::getItem)
                .forEach(knownItems::add);
        List<ItemStack> missingItems = collectRegisteredItems().stream()
                .filter(stack -> !knownItems.contains(stack.getItem()))
                .toList();
        if (!missingItems.isEmpty()) {
            jeiRuntime.getIngredientManager().addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, missingItems);
            LOGGER.info("Restored {} missing item stacks in the JEI runtime", missingItems.size());
        }
    }

    private static List<ItemStack> collectRegisteredItems() {
        return BuiltInRegistries.ITEM.stream()
                .map(ItemStack::new)
                .filter(stack -> !stack.isEmpty())
                .toList();
    }
}
