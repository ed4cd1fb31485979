/* Stand-in for Minecraft's ItemStack (not the game): a stack in a slot, EMPTY when the slot is empty. */
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        return this.item == null;
    }

    public Item m_41720_() {
        return this.item;
    }
}
