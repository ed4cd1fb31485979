/*
 * Holds one item's configured armor profile as immutable values: ArmorValues builds one instance
 * for each configured item from its JSON entry, and ArmorManager adds the armor, weight and eight
 * resistance values of every worn item into a PlayerArmorData. The constructor does no checking,
 * so any range rules come from whoever builds the instance. ArmorValues rejects armor that is not
 * a non-negative multiple of 0.125 and rejects negative weight, but it leaves the other values
 * unchecked.
 */
package com.misaza.armorrebalance.armor;

public final class ArmorData {
    private final double armor;
    private final double weight;
    private final double slashResistance;
    private final double pierceResistance;
    private final double bluntResistance;
    private final double magicResistance;
    private final double fireResistance;
    private final double frostResistance;
    private final double lightningResistance;
    private final double poisonResistance;
    /**
     * This and the stamina and mana modifiers are stored and exposed here, but ArmorManager's
     * summing never reads them.
     */
    private final double movementSpeedModifier;
    private final double staminaModifier;
    private final double manaModifier;

    /**
     * All arguments are positional doubles, so a swapped pair still compiles; the order must match
     * the calls in ArmorValues.
     */
    public ArmorData(double armor, double weight, double slashResistance, double pierceResistance, double bluntResistance, double magicResistance, double fireResistance, double frostResistance, double lightningResistance, double poisonResistance, double movementSpeedModifier, double staminaModifier, double manaModifier) {
        this.armor = armor;
        this.weight = weight;
        this.slashResistance = slashResistance;
        this.pierceResistance = pierceResistance;
        this.bluntResistance = bluntResistance;
        this.magicResistance = magicResistance;
        this.fireResistance = fireResistance;
        this.frostResistance = frostResistance;
        this.lightningResistance = lightningResistance;
        this.poisonResistance = poisonResistance;
        this.movementSpeedModifier = movementSpeedModifier;
        this.staminaModifier = staminaModifier;
        this.manaModifier = manaModifier;
    }


    public double getArmor() {
        return this.armor;
    }


    public double getWeight() {
        return this.weight;
    }


    public double getSlashResistance() {
        return this.slashResistance;
    }


    public double getPierceResistance() {
        return this.pierceResistance;
    }


    public double getBluntResistance() {
        return this.bluntResistance;
    }


    public double getMagicResistance() {
        return this.magicResistance;
    }


    public double getFireResistance() {
        return this.fireResistance;
    }


    public double getFrostResistance() {
        return this.frostResistance;
    }


    public double getLightningResistance() {
        return this.lightningResistance;
    }


    public double getPoisonResistance() {
        return this.poisonResistance;
    }


    public double getMovementSpeedModifier() {
        return this.movementSpeedModifier;
    }


    public double getStaminaModifier() {
        return this.staminaModifier;
    }


    public double getManaModifier() {
        return this.manaModifier;
    }


    /**
     * ArmorValues.get returns this for items without an entry, so unconfigured stacks add nothing
     * to any total; each call builds a fresh instance.
     */
    public static ArmorData empty() {
        return new ArmorData(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
    }
}
