/* Stand-in for Minecraft's BuiltInRegistries (not the game): the item registry with the vanilla armor items. */
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Registers only armor and elytra, unlike the game's registry of every item.
 */
public final class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>();

    static {
        for (String material : new String[] {"leather", "chainmail", "golden", "iron", "diamond", "netherite"}) {
            for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"}) {
                registerItem(material + "_" + piece);
            }
        }
        registerItem("turtle_helmet");
        registerItem("elytra");
    }

    private BuiltInRegistries() {
    }

    private static void registerItem(String path) {
        f_257033_.register(new ResourceLocation("minecraft", path), new Item(new Item.Properties()));
    }
}
