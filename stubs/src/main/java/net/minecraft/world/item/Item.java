/* Stand-in for Minecraft's Item (not the game): an item type, told apart by identity. */
package net.minecraft.world.item;

public class Item {
    public Item(Properties properties) {
    }

    public static class Properties {
    }
}
