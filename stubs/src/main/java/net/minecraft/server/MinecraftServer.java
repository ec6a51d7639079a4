// Stand-in for the host class: only the server's status response, answered to server-list pings.
package net.minecraft.server;

import net.minecraft.network.ServerStatusResponse;

public class MinecraftServer {
    private final ServerStatusResponse statusResponse = new ServerStatusResponse();

    public ServerStatusResponse func_147134_at() {
        return statusResponse;
    }
}
