/* Stand-in for Minecraft's Attributes (not the game): the attributes read. */
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    /** Armor points, read by LivingEntity.m_21230_. */
    public static final Attribute f_22284_ = new Attribute();
    /** Armor toughness. */
    public static final Attribute f_22285_ = new Attribute();

    private Attributes() {
    }
}
