/*
 * Stand-in for Minecraft's client (not the game): the local player, options and font, and a GUI
 * frame that posts the overlay events. The game's own overlays draw a line naming themselves.
 */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Null before a world is joined. */
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Each overlay in order: Pre, and unless Pre was canceled, the overlay itself and Post. */
    public GuiGraphics renderGuiFrame(Window window) {
        GuiGraphics guiGraphics = new GuiGraphics();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, guiGraphics, overlay))) {
                continue;
            }
            if (!this.f_91066_.f_92062_) {
                guiGraphics.getLines().add("vanilla " + overlay.id());
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, guiGraphics, overlay));
        }
        return guiGraphics;
    }
}
