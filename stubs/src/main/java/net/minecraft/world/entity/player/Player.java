/* Stand-in for Minecraft's Player (not the game): game mode, messages shown and the player tick. */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final List<String> shownMessages = new ArrayList<>();
    private GameType gameMode = GameType.SURVIVAL;

    public Player(Level level, UUID uuid) {
        super(level, uuid);
    }

    public boolean m_7500_() {
        return this.gameMode == GameType.CREATIVE;
    }

    public boolean m_5833_() {
        return this.gameMode == GameType.SPECTATOR;
    }

    /** Shows a message on the action bar when actionBar is true, else in the chat. */
    public void m_5661_(Component message, boolean actionBar) {
        this.shownMessages.add((actionBar ? "action bar: " : "chat: ") + message);
    }

    public List<String> getShownMessages() {
        return this.shownMessages;
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
    }

    /** One game tick: START, the tick count goes up, END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        this.f_19797_++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
