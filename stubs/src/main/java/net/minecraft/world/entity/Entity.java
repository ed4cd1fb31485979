/* Stand-in for Minecraft's Entity (not the game): id, level, tick count and persistent data. */
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
    /** Ticks lived. */
    public int f_19797_;

    private final Level level;
    private final UUID uuid;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public UUID m_20148_() {
        return this.uuid;
    }

    public Level m_9236_() {
        return this.level;
    }

    public CompoundTag getPersistentData() {
        return this.persistentData;
    }
}
