/*
 * Declares six plain items with default properties under the armorrebalance namespace through a
 * deferred register. The register only takes effect once register passes it a mod event bus.
 */
package com.misaza.armorrebalance.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    /**
     * Field order matters here: ITEMS must be initialised before the item fields below, because
     * each of them calls registerSimple, which uses ITEMS.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "armorrebalance");

    public static final RegistryObject<Item> THICKENED_SKIN = registerSimple("thickened_skin");
    public static final RegistryObject<Item> GILDED_LEATHER = registerSimple("gilded_leather");
    public static final RegistryObject<Item> AZURE_FABRIC = registerSimple("azure_fabric");
    public static final RegistryObject<Item> GRASS_FABRIC = registerSimple("grass_fabric");
    public static final RegistryObject<Item> STERILE_TISSUE = registerSimple("sterile_tissue");
    public static final RegistryObject<Item> RED_FEATHER = registerSimple("red_feather");

    private ModItems() {
    }

    private static RegistryObject<Item> registerSimple(String name) {
        // The lambda defers building the Item until registration happens. The returned
        // RegistryObject is a handle that is resolved at that point, not when this class loads.
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    /**
     * Must be called with the mod event bus while the mod is being constructed, before
     * registration runs, or none of these items will exist.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
