/* Stand-in for Minecraft's Options (not the game): the client options read. */
package net.minecraft.client;

public class Options {
    /** True while the GUI is hidden (F1). */
    public boolean f_92062_;
}
