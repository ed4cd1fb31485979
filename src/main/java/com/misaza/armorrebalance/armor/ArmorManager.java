/*
 * Keeps a per-entity summary of worn armor, keyed by the UUID from m_20148_. getData serves the
 * cached summary or builds it on the first request, recalculate rebuilds and overwrites it, and
 * remove or clear drop entries. Nothing here refreshes an entry when equipment changes, so callers
 * must call recalculate (or remove) after a change, or they keep reading the old totals. The map
 * is a ConcurrentHashMap, so lookups and replacements from different threads do not corrupt it.
 */
package com.misaza.armorrebalance.armor;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ArmorManager {
    private static final Map<UUID, PlayerArmorData> ARMOR_CACHE = new ConcurrentHashMap<>();

    private ArmorManager() {
    }


    /**
     * Always recomputes from the current items, even when an entry exists, and replaces that
     * entry; the returned object is the same instance now held in the cache.
     */
    public static PlayerArmorData recalculate(LivingEntity entity) {
        PlayerArmorData playerArmorData = calculateEquippedArmor(entity);
        ARMOR_CACHE.put(entity.m_20148_(), playerArmorData);
        return playerArmorData;
    }


    public static PlayerArmorData getData(LivingEntity entity) {
        // computeIfAbsent runs the calculation only on a miss, so a second call returns the stored
        // instance unchanged even if the entity's items changed in between.
        return ARMOR_CACHE.computeIfAbsent(entity.m_20148_(), uuid -> calculateEquippedArmor(entity));
    }


    /**
     * These accessors all go through getData, so each one can fill the cache as a side effect.
     */
    public static double getArmor(LivingEntity entity) {
        return getData(entity).getArmor();
    }


    public static double getWeight(LivingEntity entity) {
        return getData(entity).getWeight();
    }


    public static double getSlashResistance(LivingEntity entity) {
        return getData(entity).getSlashResistance();
    }


    public static double getPierceResistance(LivingEntity entity) {
        return getData(entity).getPierceResistance();
    }


    public static double getBluntResistance(LivingEntity entity) {
        return getData(entity).getBluntResistance();
    }


    public static double getMagicResistance(LivingEntity entity) {
        return getData(entity).getMagicResistance();
    }


    public static double getFireResistance(LivingEntity entity) {
        return getData(entity).getFireResistance();
    }


    public static double getFrostResistance(LivingEntity entity) {
        return getData(entity).getFrostResistance();
    }


    public static double getLightningResistance(LivingEntity entity) {
        return getData(entity).getLightningResistance();
    }


    public static double getPoisonResistance(LivingEntity entity) {
        return getData(entity).getPoisonResistance();
    }


    public static void remove(LivingEntity entity) {
        ARMOR_CACHE.remove(entity.m_20148_());
    }


    public static void clear() {
        ARMOR_CACHE.clear();
    }


    /**
     * Returns true only while an entry exists from recalculate or getData; remove or clear makes
     * it false again.
     */
    public static boolean isPlayerTracked(Player player) {
        return ARMOR_CACHE.containsKey(player.m_20148_());
    }

    private static PlayerArmorData calculateEquippedArmor(LivingEntity entity) {
        double totalArmor = 0.0D;
        double totalWeight = 0.0D;
        double slashResistance = 0.0D;
        double pierceResistance = 0.0D;
        double bluntResistance = 0.0D;
        double magicResistance = 0.0D;
        double fireResistance = 0.0D;
        double frostResistance = 0.0D;
        double lightningResistance = 0.0D;
        double poisonResistance = 0.0D;

        // Stacks for which m_41619_ is true are skipped; the rest are looked up by m_41720_, and
        // items with no configuration add zeros.
        for (ItemStack stack : entity.m_6168_()) {
            if (!stack.m_41619_()) {

                ArmorData armorData = ArmorValues.get(stack.m_41720_());
                totalArmor += armorData.getArmor();
                totalWeight += armorData.getWeight();
                slashResistance += armorData.getSlashResistance();
                pierceResistance += armorData.getPierceResistance();
                bluntResistance += armorData.getBluntResistance();
                magicResistance += armorData.getMagicResistance();
                fireResistance += armorData.getFireResistance();
                frostResistance += armorData.getFrostResistance();
                lightningResistance += armorData.getLightningResistance();
                poisonResistance += armorData.getPoisonResistance();
            }
        }

        PlayerArmorData result = new PlayerArmorData();
        // Only armor and weight are snapped to the 0.125 grid after summing. For example, 0.2 +
        // 0.2 = 0.4 becomes round(3.2) = 3 steps, which is 0.375; the resistances keep their raw
        // sums.
        result.setArmor(ArmorFormula.roundToArmorStep(totalArmor));
        result.setWeight(ArmorFormula.roundToArmorStep(totalWeight));
        result.setSlashResistance(slashResistance);
        result.setPierceResistance(pierceResistance);
        result.setBluntResistance(bluntResistance);
        result.setMagicResistance(magicResistance);
        result.setFireResistance(fireResistance);
        result.setFrostResistance(frostResistance);
        result.setLightningResistance(lightningResistance);
        result.setPoisonResistance(poisonResistance);
        return result;
    }
}
