// Stand-in for FML's FMLEventChannel.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import net.minecraft.entity.player.EntityPlayerMP;

import java.nio.charset.StandardCharsets;

/** Loopback: a packet sent to a player is printed and posted at once to this channel's handlers as a ClientCustomPacketEvent. */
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
