/* Stand-in for Minecraft's registries (not the game): entries by id, each id registered once. */
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public boolean m_7804_(ResourceLocation id) {
        return this.entries.containsKey(id);
    }

    /** Null when the id is not registered. */
    public T m_7745_(ResourceLocation id) {
        return this.entries.get(id);
    }

    public void register(ResourceLocation id, T value) {
        if (this.entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration of " + id);
        }
    }
}
