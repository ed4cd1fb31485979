/*
 * Drives mana across a player's life on the server. It regenerates mana every 20 ticks, syncs at
 * login and on dimension change, and refills on respawn, carrying the bonus from the dead player
 * to the new one. All state lives in the persistent data that ManaApi reads and writes.
 */
package com.misaza.armorrebalance.mana;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armorrebalance")
public final class ManaEvents {
    private ManaEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts once per tick, in the END phase, and skips the side that ManaApi.tryConsume treats
        // as the client.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }

        if (ManaApi.hasInfiniteMana(event.player)) {
            if (event.player.f_19797_ % 20 == 0) {
                // Players with infinite mana are kept topped up and synced once a second, with no
                // regeneration.
                ManaApi.restoreFull(event.player);
            }
            return;
        }

        // Once per second (every 20 ticks).
        if (event.player.f_19797_ % 20 == 0) {
            int current = ManaApi.getMana(event.player);
            int maximum = ManaApi.getMaxMana(event.player);

            if (current < maximum) {
                // Adds one point per second, so a player at 40 of 100 reaches full after 60
                // seconds. If REGEN_PER_SECOND were larger, setMana's clamp would stop the value
                // at the maximum.
                ManaApi.setMana(event.player, current + ManaApi.REGEN_PER_SECOND);
            } else {
                // A player already at full is still synced each second, so the value is resent
                // even when it has not changed.
                ManaApi.sync(event.player);
            }
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // getMana is called here for its side effect of giving a first-time player a starting
        // value before that value is sent.
        ManaApi.getMana(event.getEntity());
        ManaApi.sync(event.getEntity());
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        ManaApi.restoreFull(event.getEntity());
    }

    @SubscribeEvent
    public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        ManaApi.sync(event.getEntity());
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Only clones caused by death carry the bonus over, and a negative bonus is stored as zero
        // during the copy.
        if (!event.isWasDeath()) {
            return;
        }

        event.getEntity().getPersistentData().m_128405_(ManaApi.BONUS_KEY,
                Math.max(0, event.getOriginal().getPersistentData().m_128451_(ManaApi.BONUS_KEY)));
        // The bonus must be copied first, because the refill sets current mana to the new maximum,
        // which includes that bonus.
        ManaApi.restoreFull(event.getEntity());
    }
}
