/*
 * Subscribes on the mod event bus to creative tab building and places the six ModItems entries
 * into one tab.
 */
package com.misaza.armorrebalance.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armorrebalance", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModCreativeTabEvents {
    private ModCreativeTabEvents() {
    }

    @SubscribeEvent
    public static void addItemsToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Every other tab is left untouched, and the accept calls below offer the items to this
        // tab in the order written.
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(ModItems.THICKENED_SKIN);
            event.accept(ModItems.GILDED_LEATHER);
            event.accept(ModItems.AZURE_FABRIC);
            event.accept(ModItems.GRASS_FABRIC);
            event.accept(ModItems.STERILE_TISSUE);
            event.accept(ModItems.RED_FEATHER);
        }
    }
}
