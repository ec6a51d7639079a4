// Stand-in for FML's FMLEventChannel.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import net.minecraft.entity.player.EntityPlayerMP;

import java.nio.charset.StandardCharsets;

/** Client and server share this process: a packet sent to a player arrives at once as a ClientCustomPacketEvent on this channel's handlers; the host prints it. */
public class FMLEventChannel {
    private final EventBus bus = new EventBus();

    public void register(Object handler) {
        bus.register(handler);
    }

    public void sendTo(FMLProxyPacket packet, EntityPlayerMP player) {
        System.out.println("[host] packet on " + packet.channel() + " delivered to the client: " + packet.payload().toString(StandardCharsets.UTF_8));
        bus.post(new FMLNetworkEvent.ClientCustomPacketEvent(packet));
    }
}
