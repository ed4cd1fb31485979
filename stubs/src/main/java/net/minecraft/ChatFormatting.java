/* Stand-in for Minecraft's ChatFormatting (not the game): the text colours used. */
package net.minecraft;

public enum ChatFormatting {
    RED
}
