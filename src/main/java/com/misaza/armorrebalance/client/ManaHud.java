/*
 * Draws a mana bar with current/maximum text right of screen centre after the hotbar overlay,
 * using the values last stored in ManaClientData. It returns early when there is no local player,
 * when m_7500_ or m_5833_ is true, or when f_92062_ is set. The bar is four stacked rectangles: a
 * translucent border one pixel outside, the dark groove, the fill, and a one-pixel highlight row
 * over the fill.
 */
package com.misaza.armorrebalance.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armorrebalance", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ManaHud {
    private static final int BAR_WIDTH = 81;
    private static final int BAR_HEIGHT = 5;

    private ManaHud() {
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) {
            return;
        }

        final Minecraft minecraft = Minecraft.m_91087_();
        final LocalPlayer player = minecraft.f_91074_;

        if (player == null || minecraft.f_91066_.f_92062_) {
            return;
        }

        if (player.m_7500_() || player.m_5833_()) {
            return;
        }

        final int current = ManaClientData.getMana();
        final int maximum = Math.max(1, ManaClientData.getMaxMana());
        // The fill width scales the 81-pixel groove by current/maximum and rounds it; for example,
        // 50/100 gives 40.5, which rounds to 41. The clamping in ManaClientData keeps the width
        // within 0..81.
        final int fill = Math.round(BAR_WIDTH * (current / (float) maximum));

        final int screenWidth = event.getWindow().m_85445_();
        final int screenHeight = event.getWindow().m_85446_();

        // 魔力条位于屏幕中心右侧
        final int x = screenWidth / 2 + 10;
        final int y = screenHeight - 63;

        final GuiGraphics guiGraphics = event.getGuiGraphics();

        // 外边框
        guiGraphics.m_280509_(x - 1, y - 1, x + BAR_WIDTH + 1, y + BAR_HEIGHT + 1, 0xCC120B22);

        // 底槽
        guiGraphics.m_280509_(x, y, x + BAR_WIDTH, y + BAR_HEIGHT, 0xFF25143D);

        // 魔力填充
        guiGraphics.m_280509_(x, y, x + fill, y + BAR_HEIGHT, 0xFF8A2BE2);

        // 顶部高光，做一点质感
        guiGraphics.m_280509_(x, y, x + fill, y + 1, 0xFFC58CFF);

        final Component text = Component.m_237110_(
                "gui.armorrebalance.mana",
                current,
                maximum
        );

        // Centres the text over the bar. If the text is wider than 81 pixels, the offset goes
        // negative and the text extends left of x.
        final int textX = x + (BAR_WIDTH - minecraft.f_91062_.m_92852_(text)) / 2;

        guiGraphics.m_280614_(
                minecraft.f_91062_,
                text,
                textX,
                y - 10,
                0xFFD9B3FF,
                true
        );
    }
}
