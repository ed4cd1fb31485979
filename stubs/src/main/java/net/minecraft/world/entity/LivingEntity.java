/*
 * Stand-in for Minecraft's LivingEntity (not the game): four armor slots, attribute values, health
 * and the hurt pipeline with its Forge events.
 */
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final ItemStack[] armorSlots = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};
    private final Map<Attribute, Double> attributes = new HashMap<>();
    private float health = 20.0F;

    public LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
    }

    /** The worn stacks, feet to head. */
    public Iterable<ItemStack> m_6168_() {
        return List.copyOf(Arrays.asList(this.armorSlots));
    }

    /** Vanilla armor points. */
    public int m_21230_() {
        return (int) Math.floor(m_21133_(Attributes.f_22284_));
    }

    public double m_21133_(Attribute attribute) {
        return this.attributes.getOrDefault(attribute, 0.0D);
    }

    public void setArmorSlot(int slot, ItemStack stack) {
        this.armorSlots[slot] = stack;
    }

    public void setAttributeValue(Attribute attribute, double value) {
        this.attributes.put(attribute, value);
    }

    public float getHealth() {
        return this.health;
    }

    /**
     * Posts LivingHurtEvent, applies vanilla armor unless the source bypasses it, posts
     * LivingDamageEvent, takes the result off health and posts LivingDeathEvent at 0.
     */
    public boolean hurt(DamageSource source, float amount) {
        // No LivingAttackEvent, invulnerability ticks, enchantment protection, resistance or
        // absorption apply here, unlike the game, whose hurt path has all of these.
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) {
            return false;
        }

        float damage = hurt.getAmount();
        if (!source.m_269533_(DamageTypeTags.f_268490_)) {
            damage = CombatRules.m_19272_(damage, m_21230_(), (float) m_21133_(Attributes.f_22285_));
        }

        LivingDamageEvent damageEvent = new LivingDamageEvent(this, source, damage);
        if (MinecraftForge.EVENT_BUS.post(damageEvent)) {
            return false;
        }

        this.health = Math.max(0.0F, this.health - damageEvent.getAmount());
        // Posts LivingDeathEvent again on every later hit at 0 health, unlike the game, where an
        // entity already dying takes no more hurt.
        if (this.health <= 0.0F) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        }
        return true;
    }
}
