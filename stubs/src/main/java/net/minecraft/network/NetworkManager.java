// Stand-in for the host class: a connection; what is sent through it is recorded.
package net.minecraft.network;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

import io.netty.util.concurrent.GenericFutureListener;

public class NetworkManager {
    public SocketAddress remoteAddress;
    public final List<Packet> sentPackets = new ArrayList<>();

    public SocketAddress func_74430_c() {
        return remoteAddress;
    }

    /** scheduleOutboundPacket */
    @SuppressWarnings("rawtypes")
    public void func_150725_a(Packet packet, GenericFutureListener... listeners) {
        // Listeners are never called; the packet is only recorded.
        sentPackets.add(packet);
    }
}
