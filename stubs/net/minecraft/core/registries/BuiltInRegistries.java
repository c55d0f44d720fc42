// Stand-in for Minecraft's item registry.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    /**
     * A plain list anyone may add to, unlike the game's keyed registry, which is frozen after
     * loading.
     */
    public static final List<Item> ITEM = new ArrayList<>(List.of(Item.AIR));
}
