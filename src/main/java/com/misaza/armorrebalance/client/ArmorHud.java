/*
 * Replaces the vanilla armor bar with a layered bar drawn from the mod's armor value. The Pre
 * handler cancels the vanilla armor overlay. The Post handler runs after the hotbar overlay, reads
 * ArmorManager.getArmor, and draws ten icons for each 20-point layer, with each later layer tinted
 * darker and drawn over the one below. It then writes the numeric value above the bar and a ×N
 * layer count to its right. Both handlers return early when there is no local player or when
 * m_7500_ or m_5833_ is true, so in those cases the vanilla bar stays and no custom bar is drawn.
 */
package com.misaza.armorrebalance.client;

import com.misaza.armorrebalance.armor.ArmorManager;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armorrebalance", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ArmorHud {
    private static final ResourceLocation GUI_ICONS =
            ResourceLocation.m_135820_("minecraft:textures/gui/icons.png");

    private static final int ICON_COUNT = 10;

    // 一层护甲由 10 个图标组成，因此单层最多显示 20 点护甲。
    private static final double ARMOR_PER_LAYER = ICON_COUNT * 2.0D;

    private static final int ICON_SIZE = 9;
    /**
     * Spacing is one pixel less than ICON_SIZE, so neighbouring icons overlap by a pixel and ten
     * icons span 81 pixels (9*8+9).
     */
    private static final int ICON_SPACING = 8;

    /**
     * The U offsets step by ICON_SIZE, selecting three adjacent 9-pixel cells in the same texture
     * row.
     */
    private static final int EMPTY_ARMOR_U = 16;
    private static final int HALF_ARMOR_U = 25;
    private static final int FULL_ARMOR_U = 34;
    private static final int ARMOR_V = 9;

    private ArmorHud() {
    }

    /**
     * Cancels only when a player exists and both player checks are false, the same checks
     * onRenderGui uses before drawing the replacement.
     */
    @SubscribeEvent
    public static void onRenderArmorPre(RenderGuiOverlayEvent.Pre event) {
        // 原版护甲条位于热键栏上方，因此必须在原版渲染前完全隐藏。
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.ARMOR_LEVEL.id())) {
            return;
        }

        final Minecraft minecraft = Minecraft.m_91087_();
        final LocalPlayer player = minecraft.f_91074_;

        if (player == null) {
            return;
        }

        if (player.m_7500_() || player.m_5833_()) {
            return;
        }

        // 阻止原版护甲条绘制，后续只渲染自定义护甲层 UI。
        event.setCanceled(true);
    }

    /**
     * Drawn after the hotbar overlay rather than the armor overlay, whose Pre event
     * onRenderArmorPre cancels.
     */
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

        // Negative values from ArmorManager are clamped to zero, so the bar, the text and the
        // layer count never see negative armor.
        final double armor = Math.max(0.0D, ArmorManager.getArmor(player));

        final int screenWidth = event.getWindow().m_85445_();
        final int screenHeight = event.getWindow().m_85446_();

        // The bar starts 91 pixels left of screen centre and 49 pixels above the bottom, and the
        // value text is drawn 10 pixels above it.
        final int x = screenWidth / 2 - 91;
        final int y = screenHeight - 49;

        final GuiGraphics guiGraphics = event.getGuiGraphics();

        renderArmorBar(guiGraphics, armor, x, y);

        final Component text = Component.m_237110_(
                "gui.armorrebalance.armor",
                formatArmor(armor)
        );

        guiGraphics.m_280614_(
                minecraft.f_91062_,
                text,
                x,
                y - 10,
                0xFFFFFF,
                true
        );

        // 多层护甲提示文字显示在护甲条右侧
        final int layerCount = getLayerCount(armor);

        // The label sits 84 pixels (10*8+4) right of x and appears only from the second layer up:
        // armor 20 gives ceil(1.0)=1 and no label, while 20.5 gives ×2.
        if (layerCount > 1) {
            guiGraphics.m_280056_(
                    minecraft.f_91062_,
                    "×" + layerCount,
                    x + ICON_COUNT * ICON_SPACING + 4,
                    y,
                    0xFFFFFF,
                    true
            );
        }
    }

    private static void renderArmorBar(
            GuiGraphics guiGraphics,
            double armor,
            int startX,
            int startY
    ) {
        resetColor(guiGraphics);

        // 1. 先绘制 10 个空护甲图标作为底层
        for (int icon = 0; icon < ICON_COUNT; icon++) {
            drawArmorIcon(guiGraphics, startX + icon * ICON_SPACING, startY, EMPTY_ARMOR_U);
        }

        if (armor <= 0.0D) {
            return;
        }

        // Layers are drawn lowest first, so an upper layer covers the lower one only where it has
        // icons. For example, armor 45 gives three layers of 20, 20 and 5: icons 0-1 show the
        // third layer's tint, icon 2 shows half of it, and icons 3-9 show the second layer.
        final int layerCount = getLayerCount(armor);

        // 2. 逐层叠加绘制护甲图标
        for (int layer = 0; layer < layerCount; layer++) {
            final double armorInLayer = getArmorInLayer(armor, layer);

            if (armorInLayer <= 0.0D) {
                continue;
            }

            // 层数越高颜色越暗
            final float brightness = getLayerBrightness(layer);
            guiGraphics.m_280246_(brightness, brightness, brightness, 1.0F);
            renderLayer(guiGraphics, armorInLayer, layer, startX, startY);
        }

        // 恢复白色，避免影响后续渲染
        resetColor(guiGraphics);
    }

    /**
     * Each icon covers 2 points of this layer. An icon is full if at least 2 points remain and
     * half if between 0 and 2 remain, and the loop stops at the first icon with nothing left.
     */
    private static void renderLayer(
            GuiGraphics guiGraphics,
            double armorInLayer,
            int layer,
            int startX,
            int startY
    ) {
        for (int icon = 0; icon < ICON_COUNT; icon++) {
            final double armorInsideIcon = armorInLayer - icon * 2.0D;

            if (armorInsideIcon <= 0.0D) {
                break;
            }

            final int iconX = startX + icon * ICON_SPACING;

            if (armorInsideIcon >= 2.0D) {
                drawArmorIcon(guiGraphics, iconX, startY, FULL_ARMOR_U);
            } else if (layer == 0) {
                drawArmorIcon(guiGraphics, iconX, startY, HALF_ARMOR_U);
            } else {
                // 上层的半个图标只绘制左半部分，让下层颜色在右半部分露出。
                drawOverlayHalfArmorIcon(guiGraphics, iconX, startY);
            }
        }
    }

    private static void drawArmorIcon(
            GuiGraphics guiGraphics,
            int x,
            int y,
            int textureU
    ) {
        if (GUI_ICONS == null) {
            return;
        }

        guiGraphics.m_280218_(
                GUI_ICONS,
                x,
                y,
                textureU,
                ARMOR_V,
                ICON_SIZE,
                ICON_SIZE
        );
    }


    private static void drawOverlayHalfArmorIcon(
            GuiGraphics guiGraphics,
            int x,
            int y
    ) {
        if (GUI_ICONS == null) {
            return;
        }

        // 只绘制满护甲图标左侧 5 个像素，作为叠加层的半个护甲图标。
        guiGraphics.m_280218_(
                GUI_ICONS,
                x,
                y,
                FULL_ARMOR_U,
                ARMOR_V,
                5,
                ICON_SIZE
        );
    }

    /**
     * Clamps the armor past this layer's start to 0..20; for example, armor 45 gives min(20,
     * 25)=20 for layer 1 and 5 for layer 2.
     */
    private static double getArmorInLayer(double armor, int layer) {
        final double layerStart = layer * ARMOR_PER_LAYER;
        final double armorInLayer = armor - layerStart;

        return Math.min(ARMOR_PER_LAYER, Math.max(0.0D, armorInLayer));
    }

    /**
     * Rounds up so that a partial layer counts: 45/20=2.25 gives 3, exactly 40 gives 2, and zero
     * or less gives 0.
     */
    private static int getLayerCount(double armor) {
        if (armor <= 0.0D) {
            return 0;
        }

        return (int) Math.ceil(armor / ARMOR_PER_LAYER);
    }

    /**
     * Brightness drops by 0.16 per layer down to a floor of 0.3: layer 0 is 1.0, layer 1 is 0.84
     * and layer 4 is 0.36, while layers 5 and above share 0.3.
     */
    private static float getLayerBrightness(int layer) {
        return Math.max(0.3F, 1.0F - layer * 0.16F);
    }

    private static void resetColor(GuiGraphics guiGraphics) {
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Whole values print without decimals. Other values print to three places and then lose
     * trailing zeros and a dangling point, so 12.5 gives 12.500 and then 12.5, and 0.0004 gives
     * 0.000 and then 0.
     */
    private static String formatArmor(double armor) {
        if (armor == Math.floor(armor)) {
            return String.format(Locale.ROOT, "%.0f", armor);
        }

        return String.format(Locale.ROOT, "%.3f", armor)
                .replaceAll("0+$", "")
                .replaceAll("\\.$", "");
    }
}
