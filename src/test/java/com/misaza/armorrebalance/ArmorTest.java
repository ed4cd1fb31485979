/*
 * Tests the armor side of the mod on the loaded game: the JSON armor table and how it recovers
 * from bad input, the damage formula and its value grid, per-player totals that follow the armor
 * slots, and the damage events. All tests share one mod load and one config file, so a test that
 * rewrites the table relies on the reset after it to bring the default back.
 */
package com.misaza.armorrebalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.misaza.armorrebalance.armor.ArmorData;
import com.misaza.armorrebalance.armor.ArmorFormula;
import com.misaza.armorrebalance.armor.ArmorManager;
import com.misaza.armorrebalance.armor.ArmorValues;
import example.StartGame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArmorTest {
    @BeforeAll
    static void loadMod() throws Exception {
        TestGame.load();
    }

    /**
     * Deleting the file and loading again makes the load write and read the default table, so a
     * table written by one test never leaks into the next.
     */
    @AfterEach
    void restoreDefaultTable() throws IOException {
        Files.deleteIfExists(ArmorValues.getConfigFile());
        ArmorValues.load();
    }

    private static Item item(String id) {
        return BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(id));
    }

    private static void loadTable(String json) throws IOException {
        Files.writeString(ArmorValues.getConfigFile(), json);
        ArmorValues.load();
    }

    @Test
    void armorTableWritesDefaultsAndReadsNumberAndObjectEntries() throws IOException {
        // Files.delete throws if the file is absent, so this line relies on the mod load and each
        // reset having written it.
        Files.delete(ArmorValues.getConfigFile());
        ArmorValues.load();
        assertEquals(26, JsonParser.parseString(Files.readString(ArmorValues.getConfigFile())).getAsJsonObject().size());
        assertEquals(8.75D, ArmorValues.get(item("minecraft:netherite_helmet")).getArmor());

        // A bare number sets armor and weight alike, here 2.5 and 2.5. An object without a weight
        // takes its weight from its armor, here 4 and 4, and reads the other fields it names.
        loadTable("{\"minecraft:iron_helmet\": 2.5, \"minecraft:iron_boots\": {\"armor\": 4, \"fire_resistance\": 1.5}}");
        ArmorData helmet = ArmorValues.get(item("minecraft:iron_helmet"));
        assertEquals(2.5D, helmet.getArmor());
        assertEquals(2.5D, helmet.getWeight());
        ArmorData boots = ArmorValues.get(item("minecraft:iron_boots"));
        assertEquals(4.0D, boots.getWeight());
        assertEquals(1.5D, boots.getFireResistance());
        // An item missing from the table is reported absent but still yields data, with armor 0.
        assertFalse(ArmorValues.contains(item("minecraft:diamond_helmet")));
        assertEquals(0.0D, ArmorValues.get(item("minecraft:diamond_helmet")).getArmor());
        // Only two entries were written, yet four are expected: the turtle helmet and elytra,
        // which the next test shows surviving any table, are counted too.
        assertEquals(4, ArmorValues.getAll().size());
    }

    @Test
    void armorTableSkipsBadEntriesAndKeepsTheFixedOnes() throws IOException {
        // Warnings are counted from standard error, so it is swapped for a buffer and restored in
        // the finally block; without that, later tests would print into this buffer.
        PrintStream standardError = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // Five of these eight entries are bad, each for its own reason: a malformed id, an
            // unknown item, armor 0.2 off the grid, a negative weight, and a string in place of a
            // number. One warning is expected for each.
            loadTable("{\"bad id!\": 1, \"minecraft:no_such_item\": 1, \"minecraft:iron_helmet\": 0.2,"
                    + " \"minecraft:iron_boots\": {\"armor\": 1, \"weight\": -1}, \"minecraft:iron_leggings\": \"5\","
                    + " \"minecraft:diamond_boots\": 6, \"minecraft:turtle_helmet\": 20, \"minecraft:elytra\": {\"armor\": 1}}");
        } finally {
            System.setErr(standardError);
        }
        assertEquals(5, log.toString().lines().filter(line -> line.contains(" WARN ")).count());
        // The off-grid helmet is dropped rather than rounded, and the fixed turtle helmet and
        // elytra take their values from the file: weight 20 and armor 1.
        assertEquals(Set.of(item("minecraft:diamond_boots"), item("minecraft:turtle_helmet"), item("minecraft:elytra")), ArmorValues.getAll().keySet());
        assertEquals(20.0D, ArmorValues.get(item("minecraft:turtle_helmet")).getWeight());
        assertEquals(1.0D, ArmorValues.get(item("minecraft:elytra")).getArmor());

        // A top-level array keeps none of its entries, yet the fixed pair stays.
        loadTable("[{\"minecraft:iron_helmet\": 5}]");
        assertEquals(Set.of(item("minecraft:turtle_helmet"), item("minecraft:elytra")), ArmorValues.getAll().keySet());
        // For this broken text the test expects the elytra back at armor 10, not the 1 from the
        // previous file, and no iron helmet.
        loadTable("{\"minecraft:iron_helmet\": {\"armor\": 2.5,}");
        assertEquals(10.0D, ArmorValues.get(item("minecraft:elytra")).getArmor());
        assertFalse(ArmorValues.contains(item("minecraft:iron_helmet")));
    }

    @Test
    void armorFormulaReducesAndKeepsTheGrid() {
        // A hit of 10 against 10 armor is halved to 5, negative armor leaves the hit whole, and
        // negative damage gives 0. calculateRequiredDamage goes the other way: dealing 5 through
        // 10 armor needs a hit of 10.
        assertEquals(5.0F, ArmorFormula.calculateDamage(10.0F, 10.0D));
        assertEquals(10.0F, ArmorFormula.calculateDamage(10.0F, -5.0D));
        assertEquals(0.0F, ArmorFormula.calculateDamage(-3.0F, 10.0D));
        assertEquals(10.0D, ArmorFormula.calculateRequiredDamage(5.0D, 10.0D));

        // The expectations fit a grid of 0.125 steps with rounding to the nearest step: 0.2 × 8 =
        // 1.6 becomes 2 steps (0.25), 0.4 × 8 = 3.2 becomes 3 steps (0.375), and negatives become
        // 0.
        assertTrue(ArmorFormula.isValidArmorValue(0.375D));
        assertFalse(ArmorFormula.isValidArmorValue(0.2D));
        assertFalse(ArmorFormula.isValidArmorValue(-0.125D));
        assertEquals(0.25D, ArmorFormula.roundToArmorStep(0.2D));
        assertEquals(0.375D, ArmorFormula.roundToArmorStep(0.4D));
        assertEquals(0.0D, ArmorFormula.roundToArmorStep(-1.0D));
    }

    @Test
    void armorTotalsFollowJoinTicksAndDeath() throws IOException {
        loadTable("{\"minecraft:iron_helmet\": {\"armor\": 5, \"weight\": 0.2, \"fire_resistance\": 1.5},"
                + " \"minecraft:iron_boots\": {\"armor\": 4, \"weight\": 0.2, \"fire_resistance\": 0.1}}");
        ServerPlayer player = StartGame.joinPlayer("minecraft:iron_boots", "minecraft:iron_helmet");
        // Totals sum over the slots. Armor is 5 + 4 = 9. Weight is 0.2 + 0.2 = 0.4, expected as
        // the grid value 0.375. Fire resistance is 1.5 + 0.1, checked with a tolerance because a
        // double sum of decimal fractions need not be exact.
        assertEquals(9.0D, ArmorManager.getArmor(player));
        assertEquals(0.375D, ArmorManager.getWeight(player));
        assertEquals(1.6D, ArmorManager.getFireResistance(player), 1.0E-9D);

        // Slot 0 holds the boots, the first id given. Emptying it leaves the old total of 9 until
        // the next tick recomputes it to the helmet's 5.
        player.setArmorSlot(0, ItemStack.EMPTY);
        assertEquals(9.0D, ArmorManager.getArmor(player));
        player.tick();
        assertEquals(5.0D, ArmorManager.getArmor(player));

        // After a hit of 100, the player is expected to drop out of tracking.
        player.hurt(new DamageSource(DamageTypeTags.f_268490_), 100.0F);
        assertFalse(ArmorManager.isPlayerTracked(player));
    }

    @Test
    void damageFollowsCustomArmorOnTheServerOnly() {
        // Leather chestplate 4 and diamond boots 6: 10 custom armor.
        ServerPlayer player = StartGame.joinPlayer("minecraft:diamond_boots", "minecraft:leather_chestplate");
        // The attribute is set to 15 so the result can only come from the custom 10. The hit of 10
        // is cut to 5, leaving 15 of the 20 health implied by the bypassed case.
        player.setAttributeValue(Attributes.f_22284_, 15.0D);
        player.hurt(new DamageSource(), 10.0F);
        assertEquals(15.0F, player.getHealth());

        ServerPlayer bypassed = StartGame.joinPlayer("minecraft:diamond_boots", "minecraft:leather_chestplate");
        bypassed.hurt(new DamageSource(DamageTypeTags.f_268490_), 10.0F);
        assertEquals(10.0F, bypassed.getHealth());

        // Another mod halves the hit after this mod's hurt handler: the half carries through.
        ServerPlayer halved = StartGame.joinPlayer("minecraft:diamond_boots", "minecraft:leather_chestplate");
        // Lowest priority puts this listener after the mod's own handler. The listener stays
        // registered for the rest of the run, so it checks for this one player. The expected
        // health is 20 − 10 / 2 / 2 = 17.5.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, LivingHurtEvent.class, event -> {
            if (event.getEntity() == halved) {
                event.setAmount(event.getAmount() / 2.0F);
            }
        });
        halved.hurt(new DamageSource(), 10.0F);
        assertEquals(17.5F, halved.getHealth());

        // The client's copy of that player shares its id, and its events are left alone.
        LivingHurtEvent clientHurt = new LivingHurtEvent(Minecraft.m_91087_().f_91074_, new DamageSource(), 10.0F);
        MinecraftForge.EVENT_BUS.post(clientHurt);
        LivingDamageEvent clientDamage = new LivingDamageEvent(Minecraft.m_91087_().f_91074_, new DamageSource(), 10.0F);
        MinecraftForge.EVENT_BUS.post(clientDamage);
        // Only the damage event's amount is checked: it must keep the full 10 even though the
        // client player shares the server player's id.
        assertEquals(10.0F, clientDamage.getAmount());
    }
}
