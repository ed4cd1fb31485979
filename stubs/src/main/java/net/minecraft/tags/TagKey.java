/* Stand-in for Minecraft's TagKey (not the game): names a tag. */
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey(ResourceLocation location) {
}
