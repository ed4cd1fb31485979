/* Stand-in for Forge's VanillaGuiOverlay (not Forge itself): the game's overlays, in drawing order. */
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR("hotbar"),
    ARMOR_LEVEL("armor_level");

    private final ResourceLocation id;

    VanillaGuiOverlay(String path) {
        this.id = new ResourceLocation("minecraft", path);
    }

    public ResourceLocation id() {
        return this.id;
    }
}
