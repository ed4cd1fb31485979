/* Stand-in for Forge's ForgeRegistries (not Forge itself): ITEMS is the game's item registry. */
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final Registry<Item> ITEMS = BuiltInRegistries.f_257033_;

    private ForgeRegistries() {
    }
}
