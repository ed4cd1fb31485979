/* Stand-in for Forge's NetworkEvent (not Forge itself): the context a packet handler runs in. */
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /** The stand-in's loopback delivers on the game's main thread, so the work runs now. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** The loopback has no connection to tell, so nothing is kept. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
