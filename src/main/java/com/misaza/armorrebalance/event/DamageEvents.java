/*
 * Replaces the damage an entity takes with the result of the mod's armor formula while keeping
 * changes that other listeners made. onLivingHurt, at lowest priority, stores per entity UUID the
 * ArmorFormula damage and the amount CombatRules leaves after vanilla armor. onLivingDamage, at
 * highest priority, removes that entry and scales the custom damage by how far the current amount
 * differs from the vanilla estimate. Both return early when the entity's level has f_46443_ set.
 */
package com.misaza.armorrebalance.event;

import com.misaza.armorrebalance.ArmorRebalanceMod;
import com.misaza.armorrebalance.armor.ArmorFormula;
import com.misaza.armorrebalance.armor.ArmorManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armorrebalance")
public final class DamageEvents {
    /**
     * Holds one pending hit per entity UUID; a later hurt event for the same entity overwrites an
     * entry that has not been used yet.
     */
    private static final Map<UUID, PendingDamage> PENDING_DAMAGE = new ConcurrentHashMap<>();

    private DamageEvents() {
    }

    /**
     * 在 LivingHurtEvent 中记录：
     * 1. Minecraft 原版护甲减免后的伤害。
     * 2. 本模组护甲公式计算后的伤害。
     *
     * 这样在 LivingDamageEvent 中就可以直接替换伤害值。
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        final LivingEntity entity = event.getEntity();

        if (entity.m_9236_().f_46443_) {
            return;
        }

        // 跳过无视护甲的伤害
        if (event.getSource().m_269533_(DamageTypeTags.f_268490_)) {
            // Clearing the entry here, and again for non-positive damage, keeps a result stored
            // for an earlier hit from being applied to this one.
            PENDING_DAMAGE.remove(entity.m_20148_());
            return;
        }

        final float originalDamage = event.getAmount();

        if (originalDamage <= 0.0F) {
            PENDING_DAMAGE.remove(entity.m_20148_());
            return;
        }

        // The custom result starts from the amount at this point, which already includes changes
        // made by higher-priority hurt listeners.
        final double customArmor = ArmorManager.getArmor(entity);
        final float customDamage = ArmorFormula.calculateDamage(originalDamage, customArmor);

        final float vanillaArmor = entity.m_21230_();
        final float vanillaToughness = (float) entity.m_21133_(Attributes.f_22285_);

        // The amount after vanilla armor is later used only as the divisor for the multiplier.
        final float vanillaArmoredDamage = CombatRules.m_19272_(
                originalDamage,
                vanillaArmor,
                vanillaToughness
        );

        ArmorRebalanceMod.LOGGER.info(
                "HURT EVENT -> armor: {}, original: {}, vanilla armor: {}, vanilla toughness: {}, vanilla armored: {}, custom: {}",
                customArmor,
                originalDamage,
                vanillaArmor,
                vanillaToughness,
                vanillaArmoredDamage,
                customDamage
        );

        PENDING_DAMAGE.put(entity.m_20148_(), new PendingDamage(customDamage, vanillaArmoredDamage));
    }

    /**
     * 在 LivingDamageEvent 中统一替换最终伤害值。
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDamage(LivingDamageEvent event) {
        final LivingEntity entity = event.getEntity();

        if (entity.m_9236_().f_46443_) {
            return;
        }

        // Removing the entry both reads and clears it, so a damage event with no matching hurt
        // record leaves the amount unchanged.
        final PendingDamage pending = PENDING_DAMAGE.remove(entity.m_20148_());

        if (pending == null) {
            return;
        }

        final float currentDamage = event.getAmount();

        if (currentDamage <= 0.0F) {
            return;
        }

        final float vanillaArmoredDamage = pending.vanillaArmoredDamage();

        // 保留其它模组在 LivingHurtEvent 阶段施加的伤害修改。
        // currentDamage 已经包含原版护甲结果，再除以 vanillaArmoredDamage 后，
        // 可以还原出其它模组的修改倍率。
        final float otherModifiersMultiplier;

        // For example, with original 10, vanilla estimate 6 and custom 4, a current amount of 3
        // gives a multiplier of 0.5 and final damage of 2. A zero estimate gives a multiplier of
        // 1, so the custom value is applied unchanged.
        if (vanillaArmoredDamage > 0.0F) {
            otherModifiersMultiplier = currentDamage / vanillaArmoredDamage;
        } else {
            otherModifiersMultiplier = 1.0F;
        }

        final float finalDamage = pending.customDamage() * otherModifiersMultiplier;

        ArmorRebalanceMod.LOGGER.info(
                "DAMAGE EVENT -> armor: {}, current: {}, vanilla armored: {}, custom: {}, multiplier: {}, final: {}",
                ArmorManager.getArmor(entity),
                currentDamage,
                vanillaArmoredDamage,
                pending.customDamage(),
                otherModifiersMultiplier,
                finalDamage
        );

        // The clamp ensures the event never receives a negative amount.
        event.setAmount(Math.max(0.0F, finalDamage));
    }

    /**
     * Holds the values captured in onLivingHurt for the matching onLivingDamage call.
     */
    private record PendingDamage(float customDamage, float vanillaArmoredDamage) {
    }
}
