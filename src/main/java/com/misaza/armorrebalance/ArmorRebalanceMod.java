/*
 * The class the game constructs for this mod: queues the items on the mod bus and, once the item
 * registry holds them, registers the mana channel and loads the armor table.
 */
package com.misaza.armorrebalance;

import com.misaza.armorrebalance.armor.ArmorValues;
import com.misaza.armorrebalance.item.ModItems;
import com.misaza.armorrebalance.mana.ManaNetwork;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("armorrebalance")
public final class ArmorRebalanceMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("armorrebalance");

    public ArmorRebalanceMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        modEventBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, ArmorRebalanceMod::commonSetup);
    }

    /**
     * Common setup comes after the registry events, so ArmorValues can check its ids against the
     * item registry.
     */
    private static void commonSetup(FMLCommonSetupEvent event) {
        ManaNetwork.register();
        ArmorValues.load();
    }
}
