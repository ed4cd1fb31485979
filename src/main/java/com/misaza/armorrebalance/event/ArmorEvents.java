/*
 * Keeps each player's mod armor value current by recalculating it when a player joins a level and
 * at the end of every player tick. When any living entity dies, not only a player, its stored
 * value is dropped through ArmorManager.remove.
 */
package com.misaza.armorrebalance.event;

import com.misaza.armorrebalance.armor.ArmorManager;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armorrebalance")
public final class ArmorEvents {
    private ArmorEvents() {
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof Player player) {
            ArmorManager.recalculate(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Checking for the END phase limits recalculation to once per tick instead of running it
        // in both phases.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // 每个玩家 tick 结束时重新计算护甲。
        ArmorManager.recalculate(event.player);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        ArmorManager.remove(event.getEntity());
    }
}
