/* Stand-in for Minecraft's CombatRules (not the game): the vanilla armor reduction. */
package net.minecraft.world.damagesource;

public final class CombatRules {
    private CombatRules() {
    }

    public static float m_19272_(float damage, float armor, float toughness) {
        float effectiveArmor = Math.min(20.0F, Math.max(armor / 5.0F, armor - 4.0F * damage / (toughness + 8.0F)));
        return damage * (1.0F - effectiveArmor / 25.0F);
    }
}
