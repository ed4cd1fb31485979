/*
 * Tests the mana rules through ManaApi on a joined player: spending and refusal, clamping between
 * 0 and the maximum, game modes and client players that always pass, regeneration per tick, the
 * player lifecycle events, and the sync to ManaClientData.
 */
package com.misaza.armorrebalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.misaza.armorrebalance.client.ManaClientData;
import com.misaza.armorrebalance.mana.ManaApi;
import com.misaza.armorrebalance.mana.ManaNetwork;
import com.misaza.armorrebalance.mana.ManaSyncPacket;
import example.StartGame;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ManaTest {
    @BeforeAll
    static void loadMod() throws Exception {
        TestGame.load();
    }

    /**
     * Twenty ticks make a second here, the rate the regeneration checks below rely on.
     */
    private static void tickSeconds(Player player, int seconds) {
        for (int tick = 0; tick < seconds * 20; tick++) {
            player.tick();
        }
    }

    @Test
    void manaApiSpendsAndRefusesWithAMessage() {
        ServerPlayer player = StartGame.joinPlayer();
        assertEquals(100, ManaApi.getMana(player));
        assertEquals(100, ManaApi.getMaxMana(player));

        // Spending 80 of 100 succeeds. Asking 30 of the remaining 20 fails, spends nothing and
        // shows exactly one red action-bar message.
        assertTrue(ManaApi.tryConsume(player, 80));
        assertFalse(ManaApi.tryConsume(player, 30));
        assertEquals(20, ManaApi.getMana(player));
        assertEquals(List.of("action bar: RED Not enough mana"), player.getShownMessages());
    }

    @Test
    void manaIsClampedBetweenZeroAndTheMaximum() {
        ServerPlayer player = StartGame.joinPlayer();
        ManaApi.setBonusMana(player, 25);
        assertEquals(125, ManaApi.getMaxMana(player));
        // 500 is clamped to the maximum of 100 + 25.
        ManaApi.setMana(player, 500);
        assertEquals(125, ManaApi.getMana(player));
        // A negative bonus is stored as 0, and the current mana is pulled down to the new maximum
        // of 100.
        ManaApi.setBonusMana(player, -5);
        assertEquals(0, ManaApi.getBonusMana(player));
        assertEquals(100, ManaApi.getMana(player));

        ManaApi.setMana(player, -3);
        assertEquals(0, ManaApi.getMana(player));
        // Adding 0, or a negative amount, at 0 mana leaves it at 0.
        ManaApi.addMana(player, 0);
        ManaApi.addMana(player, -5);
        assertEquals(0, ManaApi.getMana(player));
        ManaApi.addMana(player, 10);
        assertEquals(10, ManaApi.getMana(player));
    }

    @Test
    void infiniteAndClientSidePlayersAlwaysPass() {
        ServerPlayer player = StartGame.joinPlayer();
        ManaApi.setMana(player, 10);
        // Creative and spectator report the full 100 and accept any cost without touching the
        // stored 10, which shows again back in survival.
        for (GameType mode : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
            player.setGameMode(mode);
            assertEquals(100, ManaApi.getMana(player));
            assertTrue(ManaApi.tryConsume(player, 500));
        }
        player.setGameMode(GameType.SURVIVAL);
        assertEquals(10, ManaApi.getMana(player));

        Player client = Minecraft.m_91087_().f_91074_;
        // The client's player passes any cost and is shown no message.
        assertTrue(ManaApi.tryConsume(client, 500));
        assertEquals(List.of(), client.getShownMessages());
    }

    @Test
    void manaEventsRegenerateRefillAndKeepTheBonus() {
        ServerPlayer player = StartGame.joinPlayer();
        // Zeroing the client copy first ensures the 100 read next came from the login sync.
        ManaClientData.set(0, 1);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(100, ManaClientData.getMana());

        ManaApi.tryConsume(player, 50);
        // Regeneration is 1 point per 20 ticks: after 19 ticks the 50 is unchanged, and the 20th
        // tick makes 51.
        for (int tick = 0; tick < 19; tick++) {
            player.tick();
        }
        assertEquals(50, ManaApi.getMana(player));
        player.tick();
        assertEquals(51, ManaApi.getMana(player));

        // Reset again so the 51 read next must come from the dimension-change sync; the respawn
        // after it refills to 100.
        ManaClientData.set(0, 1);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
        assertEquals(51, ManaClientData.getMana());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        assertEquals(100, ManaApi.getMana(player));

        // After spending 40 (60 left), one second in creative should leave a full 100, not the 61
        // that regeneration alone would give.
        ManaApi.tryConsume(player, 40);
        player.setGameMode(GameType.CREATIVE);
        tickSeconds(player, 1);
        player.setGameMode(GameType.SURVIVAL);
        assertEquals(100, ManaApi.getMana(player));

        ManaApi.setBonusMana(player, 25);
        ManaApi.tryConsume(player, 40);
        // A clone with the flag true keeps the bonus of 25 and starts full at 125; with the flag
        // false the bonus is 0.
        ServerPlayer respawned = new ServerPlayer(player.m_9236_(), player.m_20148_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        assertEquals(125, ManaApi.getMana(respawned));
        ServerPlayer returned = new ServerPlayer(player.m_9236_(), player.m_20148_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(returned, player, false));
        assertEquals(0, ManaApi.getBonusMana(returned));
    }

    @Test
    void everyManaWriteReachesTheClientThroughTheChannel() {
        ServerPlayer player = StartGame.joinPlayer();
        // A bonus of 200 makes the client see 300 as both maximum and mana. Spending 130 then
        // shows as 170, so every write is sent.
        ManaApi.setBonusMana(player, 200);
        assertEquals(300, ManaClientData.getMaxMana());
        assertEquals(300, ManaClientData.getMana());
        ManaApi.tryConsume(player, 130);
        assertEquals(170, ManaClientData.getMana());

        // A second register is guarded; the channel itself refuses message id 0 twice.
        ManaNetwork.register();
        assertThrows(IllegalArgumentException.class, () -> ManaNetwork.CHANNEL.registerMessage(0, ManaSyncPacket.class,
                ManaSyncPacket::encode, ManaSyncPacket::decode, ManaSyncPacket::handle));
    }
}
