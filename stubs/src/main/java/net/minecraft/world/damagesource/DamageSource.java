/* Stand-in for Minecraft's DamageSource (not the game): where a hit comes from, with its damage tags. */
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class DamageSource {
    private final Set<TagKey> tags;

    public DamageSource(TagKey... tags) {
        this.tags = Set.of(tags);
    }

    public boolean m_269533_(TagKey tag) {
        return this.tags.contains(tag);
    }
}
