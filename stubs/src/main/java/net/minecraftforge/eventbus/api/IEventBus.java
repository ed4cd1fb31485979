/* Stand-in for Forge's IEventBus (not Forge itself): the calls made on a bus. */
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * Registers the @SubscribeEvent methods of target: the static ones when target is a Class,
     * else the instance ones.
     */
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Returns true when a listener canceled the event. */
    boolean post(Event event);
}
