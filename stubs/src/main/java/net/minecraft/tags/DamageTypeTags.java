/* Stand-in for Minecraft's DamageTypeTags (not the game): the damage tags read. */
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public final class DamageTypeTags {
    /** Damage that armor does not reduce. */
    public static final TagKey f_268490_ = new TagKey(new ResourceLocation("minecraft", "bypasses_armor"));

    private DamageTypeTags() {
    }
}
