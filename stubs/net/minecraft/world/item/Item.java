// Stand-in for Minecraft's item.
package net.minecraft.world.item;

public record Item(String id) {
    public static final Item AIR = new Item("minecraft:air");
}
