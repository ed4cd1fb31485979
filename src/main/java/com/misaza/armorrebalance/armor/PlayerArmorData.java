/*
 * Mutable totals for one entity, filled by ArmorManager from the ArmorData of each worn item and
 * then held in its cache. Armor and weight arrive already rounded to 0.125 steps, while the
 * resistances are plain sums. Fields start at zero and the setters accept any value.
 */
package com.misaza.armorrebalance.armor;

public final class PlayerArmorData {
    /**
     * ArmorManager hands the cached instance itself to every caller, so a setter call here changes
     * what later getData calls return until recalculate replaces it.
     */
    private double armor;
    private double weight;
    /**
     * Each resistance is the unrounded sum over worn items, so several items can push it past any
     * single item's value, and negative config values lower it.
     */
    private double slashResistance;
    private double pierceResistance;
    private double bluntResistance;
    private double magicResistance;
    private double fireResistance;
    private double frostResistance;
    private double lightningResistance;
    private double poisonResistance;

    public double getArmor() {
        return this.armor;
    }

    public void setArmor(double armor) {
        this.armor = armor;
    }

    public double getWeight() {
        return this.weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getSlashResistance() {
        return this.slashResistance;
    }

    public void setSlashResistance(double slashResistance) {
        this.slashResistance = slashResistance;
    }

    public double getPierceResistance() {
        return this.pierceResistance;
    }

    public void setPierceResistance(double pierceResistance) {
        this.pierceResistance = pierceResistance;
    }

    public double getBluntResistance() {
        return this.bluntResistance;
    }

    public void setBluntResistance(double bluntResistance) {
        this.bluntResistance = bluntResistance;
    }

    public double getMagicResistance() {
        return this.magicResistance;
    }

    public void setMagicResistance(double magicResistance) {
        this.magicResistance = magicResistance;
    }

    public double getFireResistance() {
        return this.fireResistance;
    }

    public void setFireResistance(double fireResistance) {
        this.fireResistance = fireResistance;
    }

    public double getFrostResistance() {
        return this.frostResistance;
    }

    public void setFrostResistance(double frostResistance) {
        this.frostResistance = frostResistance;
    }

    public double getLightningResistance() {
        return this.lightningResistance;
    }

    public void setLightningResistance(double lightningResistance) {
        this.lightningResistance = lightningResistance;
    }

    public double getPoisonResistance() {
        return this.poisonResistance;
    }

    public void setPoisonResistance(double poisonResistance) {
        this.poisonResistance = poisonResistance;
    }
}
