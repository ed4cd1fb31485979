/* Stand-in for Minecraft's CreativeModeTabs (not the game): the keys of the creative tabs. */
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    /** The Ingredients tab. */
    public static final ResourceLocation f_256968_ = new ResourceLocation("minecraft", "ingredients");
    public static final ResourceLocation COMBAT = new ResourceLocation("minecraft", "combat");
    /** Every tab, in the order the game builds them. */
    public static final List<ResourceLocation> TABS = List.of(COMBAT, f_256968_);

    private CreativeModeTabs() {
    }
}
