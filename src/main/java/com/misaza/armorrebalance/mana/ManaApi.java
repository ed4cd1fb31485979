/*
 * Stores each player's current mana, and a bonus added to the maximum, as integers in the player's
 * persistent data under two keys. The maximum is BASE_MAX_MANA plus a bonus that is never
 * negative. Current mana is clamped into the range from 0 to the maximum whenever it is read or
 * set. Players who pass hasInfiniteMana read as full and never spend. Each change path ends in
 * sync, which sends a packet only for server-side players.
 */
package com.misaza.armorrebalance.mana;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class ManaApi {
    public static final int BASE_MAX_MANA = 100;
    public static final int REGEN_PER_SECOND = 1;

    /**
     * These keys are shared with ManaEvents, which copies the bonus key from the old player to the
     * new one on death.
     */
    static final String CURRENT_KEY = "ArmorRebalanceMana";
    static final String BONUS_KEY = "ArmorRebalanceManaBonus";

    private ManaApi() {
    }

    public static boolean hasInfiniteMana(Player player) {
        return player.m_7500_() || player.m_5833_();
    }

    public static int getMana(Player player) {
        // Such players always report the full maximum, whatever value is stored.
        if (hasInfiniteMana(player)) {
            return getMaxMana(player);
        }

        if (!player.getPersistentData().m_128441_(CURRENT_KEY)) {
            player.getPersistentData().m_128405_(CURRENT_KEY, getMaxMana(player));
        }

        int current = player.getPersistentData().m_128451_(CURRENT_KEY);
        // The clamp is applied again on read because the maximum can shrink after a value was
        // saved. For example, a stored 130 with the bonus now at 0 reads as 100.
        return Math.max(0, Math.min(current, getMaxMana(player)));
    }

    public static int getMaxMana(Player player) {
        // A negative stored bonus counts as zero, so the maximum never drops below BASE_MAX_MANA.
        // A bonus of 25 gives a maximum of 125.
        int bonus = Math.max(0, player.getPersistentData().m_128451_(BONUS_KEY));
        return BASE_MAX_MANA + bonus;
    }

    public static int getBonusMana(Player player) {
        return Math.max(0, player.getPersistentData().m_128451_(BONUS_KEY));
    }

    public static void setBonusMana(Player player, int bonus) {
        player.getPersistentData().m_128405_(BONUS_KEY, Math.max(0, bonus));
        // Re-stores current mana against the new maximum and syncs it. Lowering the bonus from 50
        // to 0 turns a current 140 into 100.
        setMana(player, Math.min(getMana(player), getMaxMana(player)));
    }

    public static void setMana(Player player, int amount) {
        // An amount of 250 with a maximum of 100 stores 100, and an amount of -5 stores 0. A sync
        // is sent in every case.
        int clamped = Math.max(0, Math.min(amount, getMaxMana(player)));
        player.getPersistentData().m_128405_(CURRENT_KEY, clamped);
        sync(player);
    }

    public static void addMana(Player player, int amount) {
        // Non-positive amounts are ignored, so this method can never reduce mana.
        if (amount <= 0 || hasInfiniteMana(player)) {
            return;
        }
        setMana(player, getMana(player) + amount);
    }

    public static void restoreFull(Player player) {
        // Writes the maximum directly and skips the clamp in setMana, since that value is already
        // in range.
        player.getPersistentData().m_128405_(CURRENT_KEY, getMaxMana(player));
        sync(player);
    }

    public static boolean tryConsume(Player player, int amount) {
        if (amount <= 0 || hasInfiniteMana(player)) {
            // Zero or negative costs, and players with infinite mana, always succeed without
            // touching stored mana.
            return true;
        }

        // The server owns the mana value; the client side always lets the action through.
        if (player.m_9236_().f_46443_) {
            return true;
        }

        int current = getMana(player);
        // On failure nothing is deducted. The player gets the red not_enough_mana message through
        // m_5661_, plus a fresh sync so the client's copy is corrected.
        if (current < amount) {
            player.m_5661_(Component.m_237115_("message.armorrebalance.not_enough_mana")
                    .m_130940_(ChatFormatting.RED), true);
            sync(player);
            return false;
        }

        // With 30 mana and a cost of 20, 10 is stored and true is returned.
        setMana(player, current - amount);
        return true;
    }

    public static void sync(Player player) {
        // Client-side players are skipped, because ManaNetwork.sync accepts only a ServerPlayer.
        if (player instanceof ServerPlayer serverPlayer) {
            ManaNetwork.sync(serverPlayer);
        }
    }
}
