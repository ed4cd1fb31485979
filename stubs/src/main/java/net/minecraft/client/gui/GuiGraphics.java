/*
 * Stand-in for Minecraft's GuiGraphics (not the game): renders nothing, but keeps each drawing call
 * as a readable line, blits with the shader colour in force, so a frame can be read back.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final List<String> lines = new ArrayList<>();
    private String color = "1.00 1.00 1.00 1.00";

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        this.lines.add(String.format(Locale.ROOT, "blit %s at %d,%d uv %d,%d size %dx%d color %s", texture, x, y, u, v, width, height, this.color));
    }

    public void m_280246_(float red, float green, float blue, float alpha) {
        this.color = String.format(Locale.ROOT, "%.2f %.2f %.2f %.2f", red, green, blue, alpha);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        this.lines.add(String.format(Locale.ROOT, "fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, argb));
    }

    public void m_280614_(Font font, Component text, int x, int y, int rgb, boolean shadow) {
        m_280056_(font, text.getString(), x, y, rgb, shadow);
    }

    public void m_280056_(Font font, String text, int x, int y, int rgb, boolean shadow) {
        this.lines.add(String.format(Locale.ROOT, "text \"%s\" at %d,%d #%06X%s", text, x, y, rgb, shadow ? " shadow" : ""));
    }

    /** The lines drawn so far; the game's own overlays add theirs here too. */
    public List<String> getLines() {
        return this.lines;
    }
}
