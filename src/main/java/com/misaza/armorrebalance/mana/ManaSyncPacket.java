/*
 * Carries two integers from the server to the client and passes them to ManaClientData on the
 * client's main work queue.
 */
package com.misaza.armorrebalance.mana;

import com.misaza.armorrebalance.client.ManaClientData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record ManaSyncPacket(int mana, int maxMana) {
    public static void encode(ManaSyncPacket packet, FriendlyByteBuf buffer) {
        // Written as mana then maxMana with m_130130_. decode reads them back with m_130242_ in
        // the same order, so swapping the order on either side would exchange the two values.
        buffer.m_130130_(packet.mana);
        buffer.m_130130_(packet.maxMana);
    }

    public static ManaSyncPacket decode(FriendlyByteBuf buffer) {
        return new ManaSyncPacket(buffer.m_130242_(), buffer.m_130242_());
    }

    public static void handle(ManaSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork moves the update off the network thread onto the main thread. The packet is
        // marked as handled right away.
        context.enqueueWork(() -> ManaClientData.set(packet.mana, packet.maxMana));
        context.setPacketHandled(true);
    }
}
