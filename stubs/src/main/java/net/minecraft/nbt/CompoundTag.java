/* Stand-in for Minecraft's CompoundTag (not the game): named int values, the only kind the mod stores. */
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Integer> values = new HashMap<>();

    public boolean m_128441_(String key) {
        return this.values.containsKey(key);
    }

    public void m_128405_(String key, int value) {
        this.values.put(key, value);
    }

    /** 0 when the key is absent. */
    public int m_128451_(String key) {
        return this.values.getOrDefault(key, 0);
    }
}
