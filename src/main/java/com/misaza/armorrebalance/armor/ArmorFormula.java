/*
 * Reduces damage by armor with the rule damage / (1 + armor / 10), gives the inverse of that rule,
 * and keeps armor values on a grid of 0.125 steps.
 */
package com.misaza.armorrebalance.armor;

public final class ArmorFormula {
    public static final double ARMOR_STEP = 0.125D;
    public static final double ARMOR_DIVISOR = 10.0D;

    private ArmorFormula() {
    }


    /**
     * Example: 10 damage against 10 armor gives a multiplier of 1 / (1 + 1) = 0.5, so the result
     * is 5. Negative armor counts as 0, and zero or negative damage returns 0.
     */
    public static float calculateDamage(float originalDamage, double armor) {
        if (originalDamage <= 0.0F) {
            return 0.0F;
        }

        double safeArmor = Math.max(0.0D, armor);
        double multiplier = 1.0D / (1.0D + safeArmor / ARMOR_DIVISOR);
        return (float)(originalDamage * multiplier);
    }


    /**
     * This is the inverse of calculateDamage: 5 health behind 10 armor needs 5 * 2 = 10 raw
     * damage.
     */
    public static double calculateRequiredDamage(double health, double armor) {
        double safeHealth = Math.max(0.0D, health);
        double safeArmor = Math.max(0.0D, armor);
        return safeHealth * (1.0D + safeArmor / ARMOR_DIVISOR);
    }


    public static boolean isValidArmorValue(double armor) {
        if (armor < 0.0D) {
            return false;
        }

        // The 1e-6 tolerance absorbs floating-point error: 0.375 gives 3 steps and passes, while
        // 0.2 gives 1.6 steps and fails.
        double steps = armor / ARMOR_STEP;
        return Math.abs(steps - Math.rint(steps)) < 1.0E-6D;
    }


    public static double roundToArmorStep(double armor) {
        double safeArmor = Math.max(0.0D, armor);
        // Example: 0.2 becomes round(1.6) = 2 steps, so the result is 0.25; negative input becomes
        // 0.
        return Math.round(safeArmor / ARMOR_STEP) * ARMOR_STEP;
    }
}
