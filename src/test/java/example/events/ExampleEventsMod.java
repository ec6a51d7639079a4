package example.events;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.events.server.ServerPingEvent;

import net.minecraft.network.NetHandlerStatusServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.ServerStatusResponse;
import net.minecraft.network.status.client.C00PacketServerQuery;
import net.minecraft.network.status.server.S00PacketServerInfo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

import team.luxinfine.helper.configrules.ServerPingHook;

/** Pings a stand-in server twice; its listeners change the first answer and cancel the second. */
@Mod(modid = "exampleevents", name = "Example events", version = "1")
public class ExampleEventsMod {
    public static final List<String> LOG = new ArrayList<String>();

    static void log(String line) {
        LOG.add(line);
        System.out.println("[example.events] " + line);
    }

    /** The icon as its top left pixel: the server's is opaque black, the listener's transparent. */
    static String icon(String dataUri) {
        ServerPingEvent.ServerIcon icon = new ServerPingEvent.ServerIcon();
        icon.setBase64Image(dataUri.substring(ServerPingHook.ICON_PREFIX.length()));
        return Integer.toHexString(icon.getParsedImage().getRGB(0, 0));
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        MinecraftServer server = new MinecraftServer();
        ServerStatusResponse status = server.func_147134_at();
        status.func_151315_a(new ChatComponentText("A stand-in server"));
        ServerStatusResponse.PlayerCountData count = new ServerStatusResponse.PlayerCountData(20, 1);
        count.func_151330_a(new GameProfile[]{new GameProfile(new UUID(0, 1), "Steve")});
        status.func_151319_a(count);
        ServerPingEvent.ServerIcon icon = new ServerPingEvent.ServerIcon();
        icon.setParsedImage(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB));
        status.func_151320_a(ServerPingHook.ICON_PREFIX + icon.getBase64Image());
        NetworkManager net = new NetworkManager();
        net.remoteAddress = new InetSocketAddress(InetAddress.getLoopbackAddress(), 50000);
        NetHandlerStatusServer handler = new NetHandlerStatusServer(server, net);
        for (int i = 1; i <= 2; i++) {
            handler.func_147312_a(new C00PacketServerQuery());
            if (net.sentPackets.size() < i) log("answer " + i + ": none");
            else {
                ServerStatusResponse r = ((S00PacketServerInfo) net.sentPackets.get(i - 1)).func_149294_c();
                count = r.func_151318_b();
                log("answer " + i + ": " + r.func_151317_a().func_150260_c() + ", " + count.func_151333_b() + "/" + count.func_151332_a() + " "
                        + count.func_151331_c()[0].getName() + ", icon " + icon(r.func_151316_d()));
            }
        }
    }

    /** IC2 is loaded (its stand-in): registered. Changes the motd, count and icon; cancels every second ping. */
    @EventListener(requiredMods = "IC2")
    public static class PingListener {
        private int pings;

        @SubscribeEvent
        public void onPing(ServerPingEvent event) {
            log("ping from " + event.address + ": " + event.motd.func_150260_c() + " " + event.onlinePlayers + "/" + event.maxPlayers + " "
                    + event.players.get(0).getName() + ", icon " + Integer.toHexString(event.icon.getParsedImage().getRGB(0, 0)));
            if (++pings % 2 == 0) {
                event.setCanceled(true);
                return;
            }
            event.setMotd(new ChatComponentText("Changed by example"));
            event.setOnlinePlayers(42);
            event.icon.setParsedImage(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB));
        }
    }

    /** Needs a mod nobody has: never registered. */
    @EventListener(requiredMods = {"IC2", "NoSuchMod"})
    public static class MissingModListener {
        @SubscribeEvent
        public void onPing(ServerPingEvent event) {
            log("missing-mod listener");
        }
    }

    @EventListener(requiredMods = EventListener.ANY_ENERGY_MOD)
    public static class EnergyListener {
        @SubscribeEvent
        public void onPing(ServerPingEvent event) {
            log("energy listener");
        }
    }
}
