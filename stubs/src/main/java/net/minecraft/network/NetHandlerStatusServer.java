// Stand-in for the host class: the server's side of a server-list ping.
package net.minecraft.network;

import net.minecraft.network.status.client.C00PacketServerQuery;
import net.minecraft.network.status.server.S00PacketServerInfo;
import net.minecraft.server.MinecraftServer;

public class NetHandlerStatusServer {
    public final MinecraftServer field_147314_a;
    public final NetworkManager field_147313_b;

    public NetHandlerStatusServer(MinecraftServer server, NetworkManager networkManager) {
        this.field_147314_a = server;
        this.field_147313_b = networkManager;
    }

    /** processServerQuery: answers with the server's status response */
    public void func_147312_a(C00PacketServerQuery packet) {
        field_147313_b.func_150725_a(new S00PacketServerInfo(field_147314_a.func_147134_at()));
    }
}
