// Stand-in for the host class: the server's status answer to a server-list ping.
package net.minecraft.network.status.server;

import net.minecraft.network.Packet;
import net.minecraft.network.ServerStatusResponse;

public class S00PacketServerInfo extends Packet {
    private final ServerStatusResponse response;

    public S00PacketServerInfo(ServerStatusResponse response) {
        this.response = response;
    }

    public ServerStatusResponse func_149294_c() {
        return response;
    }
}
