/*
 * Stand-in for Forge's SimpleChannel (not Forge itself): a loopback to the single-player client.
 * send writes the message's index and the message with its encoder into a buffer, then reads the
 * index back, decodes with that index's decoder and runs its handler for the client.
 */
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (this.messages.putIfAbsent(index, new Message<>(type, encoder, decoder, handler)) != null) {
            throw new IllegalArgumentException("Message index " + index + " is already registered on " + this.name);
        }
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        Map.Entry<Integer, Message<?>> sent = this.messages.entrySet().stream()
                .filter(entry -> entry.getValue().type().isInstance(message))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No message registered on " + this.name + " for " + message.getClass()));
        buffer.m_130130_(sent.getKey());
        sent.getValue().encode(message, buffer);

        // The client's side of the loopback.
        this.messages.get(buffer.m_130242_()).receive(buffer);
    }

    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void encode(Object message, FriendlyByteBuf buffer) {
            this.encoder.accept(this.type.cast(message), buffer);
        }

        void receive(FriendlyByteBuf buffer) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            this.handler.accept(this.decoder.apply(buffer), () -> context);
        }
    }
}
