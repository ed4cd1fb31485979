/*
 * Tests what a single mod load leaves behind: the six registered items with their names, models,
 * textures and creative tab, the sync channel, and the default armor table.
 */
package com.misaza.armorrebalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misaza.armorrebalance.armor.ArmorValues;
import com.misaza.armorrebalance.client.ManaClientData;
import com.misaza.armorrebalance.item.ModItems;
import com.misaza.armorrebalance.mana.ManaApi;
import example.StartGame;

import java.awt.image.BufferedImage;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @BeforeAll
    static void loadMod() throws Exception {
        TestGame.load();
    }

    @Test
    void loadingTheModRegistersItemsChannelAndArmorTable() throws Exception {
        // The red_feather id must resolve to the very object ModItems holds, not just an equal
        // one.
        assertSame(ModItems.RED_FEATHER.get(), BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("armorrebalance", "red_feather")));

        // A write reaches the client only through the channel registered at common setup.
        ManaApi.setMana(StartGame.joinPlayer(), 42);
        assertEquals(42, ManaClientData.getMana());

        // TestGame removes the config before loading, and each ArmorTest reset writes the default
        // again. So this file holds the 26 default entries, and all 26 are loaded.
        JsonObject written = JsonParser.parseString(Files.readString(ArmorValues.getConfigFile())).getAsJsonObject();
        assertEquals(26, written.size());
        assertEquals(26, ArmorValues.getAll().size());
    }

    @Test
    void sixItemsAreRegisteredNamedModelledAndInTheIngredientsTab() throws Exception {
        List<RegistryObject<Item>> objects = List.of(ModItems.THICKENED_SKIN, ModItems.GILDED_LEATHER, ModItems.AZURE_FABRIC,
                ModItems.GRASS_FABRIC, ModItems.STERILE_TISSUE, ModItems.RED_FEATHER);
        List<String> names = List.of("thickened_skin", "gilded_leather", "azure_fabric", "grass_fabric", "sterile_tissue", "red_feather");
        List<Item> items = new ArrayList<>();
        // The two lists run in parallel: the name at an index belongs to the registry object at
        // that index.
        for (int index = 0; index < names.size(); index++) {
            String name = names.get(index);
            Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("armorrebalance", name));
            assertSame(item, objects.get(index).get());
            items.add(item);

            // A translation that differs from its own key shows that the language file names the
            // item.
            assertNotEquals("item.armorrebalance." + name, Component.m_237115_("item.armorrebalance." + name).getString());
            // Each model must point layer0 at the texture of the same name, and that texture must
            // be 16 by 16 pixels.
            JsonObject model = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/armorrebalance/models/item/" + name + ".json"))).getAsJsonObject();
            assertEquals("armorrebalance:item/" + name, model.getAsJsonObject("textures").get("layer0").getAsString());
            BufferedImage texture = ImageIO.read(getClass().getResource("/assets/armorrebalance/textures/item/" + name + ".png"));
            assertEquals(16, texture.getWidth());
            assertEquals(16, texture.getHeight());
        }

        // The tab named by that constant must receive exactly these six items, in this order, and
        // COMBAT must receive none.
        assertEquals(items, StartGame.TAB_CONTENTS.get(CreativeModeTabs.f_256968_));
        assertEquals(List.of(), StartGame.TAB_CONTENTS.get(CreativeModeTabs.COMBAT));
    }
}
