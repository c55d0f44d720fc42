/*
 * Runs JeiUnhiddenPlugin against JeiStandIn and the Minecraft task queue. One test checks the
 * stacks it offers at registration. The other checks that a stack removed at runtime comes back
 * when queued tasks run, but not after onRuntimeUnavailable.
 */
package io.github.renvitra.jeiunhidden;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.runtime.JeiStandIn;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class JeiUnhiddenPluginTest {
    /**
     * Added once to the shared static registry when the class loads, so both tests see stone next
     * to air.
     */
    private static final ItemStack STONE = new ItemStack(new Item("stone"));

    static {
        BuiltInRegistries.ITEM.add(STONE.getItem());
    }

    private final JeiUnhiddenPlugin plugin = new JeiUnhiddenPlugin();
    private final JeiStandIn jei = new JeiStandIn();

    @Test
    void offersEveryRegisteredItemButAir() {
        plugin.registerExtraIngredients(jei);
        // The registry holds air and stone, and only stone is expected, so air must be left out.
        assertEquals(List.of(STONE), jei.getAllItemStacks());
    }

    @Test
    void putsBackMissingItemsWhileTheRuntimeLasts() {
        plugin.onRuntimeAvailable(jei);
        assertTrue(jei.getAllItemStacks().contains(STONE));

        jei.removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, List.of(STONE));
        assertFalse(jei.getAllItemStacks().contains(STONE));
        // Stone stays gone until queued client tasks run, so the re-add is expected to come
        // through that queue.
        Minecraft.getInstance().runTasks();
        assertTrue(jei.getAllItemStacks().contains(STONE));

        jei.removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, List.of(STONE));
        // Stone is removed while the runtime is still up, so whatever that removal queues must not
        // restore it once the runtime has ended.
        plugin.onRuntimeUnavailable();
        Minecraft.getInstance().runTasks();
        assertFalse(jei.getAllItemStacks().contains(STONE));
    }
}
