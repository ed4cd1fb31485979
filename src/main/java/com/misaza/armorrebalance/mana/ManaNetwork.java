/*
 * Owns the network channel that pushes a player's mana and maximum from the server to that
 * player's client. register adds the one message type and has to run before the first sync. sync
 * builds each packet from ManaApi's current values.
 */
package com.misaza.armorrebalance.mana;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ManaNetwork {
    private static final String PROTOCOL = "1";

    /**
     * Both the client and the server must report protocol "1" for the channel to be accepted, and
     * any other version is rejected.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("armorrebalance", "mana"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Prevents message id 0 from being registered twice if register is called more than once.
     */
    private static boolean registered;

    private ManaNetwork() {
    }

    public static void register() {
        if (registered) {
            return;
        }

        registered = true;
        CHANNEL.registerMessage(
                0,
                ManaSyncPacket.class,
                ManaSyncPacket::encode,
                ManaSyncPacket::decode,
                ManaSyncPacket::handle
        );
    }

    public static void sync(ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new ManaSyncPacket(ManaApi.getMana(player), ManaApi.getMaxMana(player)));
    }
}
