/*
 * Loads the per-item armor table from a JSON file in the game's config folder, writing a default
 * file first if none exists, and serves the table to ArmorManager through get. load clears the
 * table, then readFile hands each top-level entry to registerFromJson. registerFromJson parses the
 * item id, checks the item registry, validates the numbers and stores an ArmorData. The table is a
 * plain static map that only load refills, so values stay fixed between loads and a reload
 * replaces everything at once.
 */
package com.misaza.armorrebalance.armor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.misaza.armorrebalance.ArmorRebalanceMod;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.loading.FMLPaths;

public final class ArmorValues {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<Item, ArmorData> VALUES = new HashMap<>();
    private static final Path CONFIG_DIRECTORY = FMLPaths.CONFIGDIR.get().resolve("armorrebalance");
    /**
     * Changing this name makes the next load miss the existing file and write a fresh default
     * under the new name.
     */
    private static final Path CONFIG_FILE = CONFIG_DIRECTORY.resolve("armor_values_24_gold075.json");


    private ArmorValues() {
    }


    public static void load() {
        // Clearing first means entries removed from the file disappear on reload, and after a
        // failed read the table holds only the two fixed entries registered next.
        VALUES.clear();

        // These are registered before the file, so a file entry for the same items replaces them.
        // Without one the turtle helmet has armor and weight 5, the elytra has 10, and all their
        // other values are zero.
        registerFromJson("minecraft:turtle_helmet", new JsonPrimitive(5.0D));
        registerFromJson("minecraft:elytra", new JsonPrimitive(10.0D));

        try {
            Files.createDirectories(CONFIG_DIRECTORY);
            if (Files.notExists(CONFIG_FILE)) {
                createDefaultFile();
            }

            readFile();
        }
        catch(IOException | JsonParseException exception) {
            ArmorRebalanceMod.LOGGER.error("Failed to load armor values from {}", CONFIG_FILE, exception);
        }
    }

    private static void readFile() throws IOException {
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            // A non-object root, such as an array, loads nothing; returning here also skips the
            // count logged below.
            if (!parsed.isJsonObject()) {
                ArmorRebalanceMod.LOGGER.error("Armor configuration must contain a JSON object: {}", CONFIG_FILE);
                return;
            }

            JsonObject root = parsed.getAsJsonObject();

            // Entries are handled one by one, so an invalid entry is skipped with a warning
            // without stopping the others.
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                registerFromJson(entry.getKey(), entry.getValue());
            }
        }

        ArmorRebalanceMod.LOGGER.info("Loaded {} armor entries from {}", VALUES.size(), CONFIG_FILE);
    }

    private static void registerFromJson(String itemId, JsonElement valueElement) {
        // A null result marks an identifier that cannot be parsed; an id that parses but is not in
        // the registry checked next is also skipped.
        ResourceLocation location = ResourceLocation.m_135820_(itemId);
        if (location == null) {
            ArmorRebalanceMod.LOGGER.warn("Invalid item identifier in armor_values.json: {}", itemId);
        } else if (!BuiltInRegistries.f_257033_.m_7804_(location)) {
            ArmorRebalanceMod.LOGGER.warn("Unknown item in armor_values.json: {}", itemId);
        } else {
            ArmorData data;
            // In the shorthand form a bare number sets both armor and weight: 2.5 yields armor
            // 2.5, weight 2.5 and every other value 0.
            if (valueElement.isJsonPrimitive() && valueElement.getAsJsonPrimitive().isNumber()) {
                double armor = valueElement.getAsDouble();
                if (!isValidArmor(itemId, armor)) {
                    return;
                }

                data = new ArmorData(armor, armor, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
            } else {
                if (!valueElement.isJsonObject()) {
                    ArmorRebalanceMod.LOGGER.warn("Invalid armor data for {}", itemId);
                    return;
                }

                JsonObject object = valueElement.getAsJsonObject();
                // Missing or non-numeric fields fall back to defaults: armor to 0 and weight to
                // the armor value, so {"armor": 4} gives a weight of 4.
                double armor = getDouble(object, "armor", 0.0D);
                double weight = getDouble(object, "weight", armor);
                if (!isValidArmor(itemId, armor)) {
                    return;
                }

                // Only armor and weight are range-checked; negative or off-grid resistances and
                // modifiers are stored as given.
                if (weight < 0.0D) {
                    ArmorRebalanceMod.LOGGER.warn("Weight for {} cannot be negative: {}", itemId, weight);
                    return;
                }

                data = new ArmorData(armor,
                        weight,
                        getDouble(object, "slash_resistance", 0.0D),
                        getDouble(object, "pierce_resistance", 0.0D),
                        getDouble(object, "blunt_resistance", 0.0D),
                        getDouble(object, "magic_resistance", 0.0D),
                        getDouble(object, "fire_resistance", 0.0D),
                        getDouble(object, "frost_resistance", 0.0D),
                        getDouble(object, "lightning_resistance", 0.0D),
                        getDouble(object, "poison_resistance", 0.0D),
                        getDouble(object, "movement_speed_modifier", 0.0D),
                        getDouble(object, "stamina_modifier", 0.0D),
                        getDouble(object, "mana_modifier", 0.0D));
            }

            Item item = BuiltInRegistries.f_257033_.m_7745_(location);
            // put overwrites, so a later registration of the same item replaces an earlier one.
            VALUES.put(item, data);
        }
    }

    private static boolean isValidArmor(String itemId, double armor) {
        if (!ArmorFormula.isValidArmorValue(armor)) {
            ArmorRebalanceMod.LOGGER.warn("Armor value {} for {} is invalid. It must be non-negative and divisible by 0.125", armor, itemId);
            return false;
        } else {
            return true;
        }
    }

    private static double getDouble(JsonObject object, String property, double defaultValue) {
        JsonElement element = object.get(property);
        // A string such as "5" is not a JSON number here and yields the default.
        return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber() ? element.getAsDouble() : defaultValue;
    }

    /**
     * This runs only when the file is missing, so an existing file is never overwritten. Every
     * value is a multiple of 0.125 (8.75 is 70 steps), so all defaults pass validation on the read
     * that follows.
     */
    private static void createDefaultFile() throws IOException {
        JsonObject root = new JsonObject();
        addDefault(root, "minecraft:turtle_helmet", 5.0D);
        addDefault(root, "minecraft:elytra", 10.0D);
        addDefault(root, "minecraft:leather_helmet", 2.5D);
        addDefault(root, "minecraft:leather_chestplate", 4.0D);
        addDefault(root, "minecraft:leather_leggings", 3.5D);
        addDefault(root, "minecraft:leather_boots", 2.0D);
        addDefault(root, "minecraft:chainmail_helmet", 2.5D);
        addDefault(root, "minecraft:chainmail_chestplate", 4.0D);
        addDefault(root, "minecraft:chainmail_leggings", 3.5D);
        addDefault(root, "minecraft:chainmail_boots", 2.0D);
        addDefault(root, "minecraft:golden_helmet", 3.75D);
        addDefault(root, "minecraft:golden_chestplate", 6.0D);
        addDefault(root, "minecraft:golden_leggings", 5.25D);
        addDefault(root, "minecraft:golden_boots", 3.0D);
        addDefault(root, "minecraft:iron_helmet", 5.0D);
        addDefault(root, "minecraft:iron_chestplate", 8.0D);
        addDefault(root, "minecraft:iron_leggings", 7.0D);
        addDefault(root, "minecraft:iron_boots", 4.0D);
        addDefault(root, "minecraft:diamond_helmet", 7.5D);
        addDefault(root, "minecraft:diamond_chestplate", 12.0D);
        addDefault(root, "minecraft:diamond_leggings", 10.5D);
        addDefault(root, "minecraft:diamond_boots", 6.0D);
        addDefault(root, "minecraft:netherite_helmet", 8.75D);
        addDefault(root, "minecraft:netherite_chestplate", 14.0D);
        addDefault(root, "minecraft:netherite_leggings", 12.25D);
        addDefault(root, "minecraft:netherite_boots", 7.0D);

        try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
            GSON.toJson(root, writer);
        }

        ArmorRebalanceMod.LOGGER.info("Created default armor configuration at {}", CONFIG_FILE);
    }

    /**
     * Writes every key in object form with weight equal to armor, so the file shows the full set
     * of fields that registerFromJson reads.
     */
    private static void addDefault(JsonObject root, String itemId, double armor) {
        JsonObject data = new JsonObject();
        data.addProperty("armor", armor);
        data.addProperty("weight", armor);
        data.addProperty("slash_resistance", 0.0D);
        data.addProperty("pierce_resistance", 0.0D);
        data.addProperty("blunt_resistance", 0.0D);
        data.addProperty("magic_resistance", 0.0D);
        data.addProperty("fire_resistance", 0.0D);
        data.addProperty("frost_resistance", 0.0D);
        data.addProperty("lightning_resistance", 0.0D);
        data.addProperty("poison_resistance", 0.0D);
        data.addProperty("movement_speed_modifier", 0.0D);
        data.addProperty("stamina_modifier", 0.0D);
        data.addProperty("mana_modifier", 0.0D);
        root.add(itemId, data);
    }


    public static boolean contains(Item item) {
        return VALUES.containsKey(item);
    }


    /**
     * Unconfigured items get all zeros instead of null, so ArmorManager can sum without checks.
     */
    public static ArmorData get(Item item) {
        return VALUES.getOrDefault(item, ArmorData.empty());
    }


    public static Map<Item, ArmorData> getAll() {
        // Returns a read-only view over the live map, so it reflects later loads rather than a
        // snapshot.
        return Collections.unmodifiableMap(VALUES);
    }


    public static Path getConfigFile() {
        return CONFIG_FILE;
    }
}
