/* Stand-in for Forge's BuildCreativeModeTabContentsEvent (not Forge itself): fills one creative tab. */
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceLocation tabKey;
    private final List<Item> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) {
        this.tabKey = tabKey;
    }

    /**
     * Gives a ResourceLocation, unlike Forge, which returns a ResourceKey of CreativeModeTab.
     */
    public ResourceLocation getTabKey() {
        return this.tabKey;
    }

    public void accept(Supplier<? extends Item> item) {
        this.entries.add(item.get());
    }

    public List<Item> getEntries() {
        return this.entries;
    }
}
