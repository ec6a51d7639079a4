// Stand-in for FML's network events.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

public class FMLNetworkEvent {
    /** A packet arrived at the client. */
    public static class ClientCustomPacketEvent extends Event {
        public final FMLProxyPacket packet;

        public ClientCustomPacketEvent(FMLProxyPacket packet) {
            this.packet = packet;
        }
    }

    /** The client left the server (posted on FMLCommonHandler's bus). */
    public static class ClientDisconnectionFromServerEvent extends Event {
    }
}
