/*
 * Runs at the head of processServerQuery and answers the server-list query itself. It copies the
 * server's current status into a ServerPingEvent, posts the event on the Forge bus and, unless a
 * listener cancels it, sends a newly built status packet made from the event's values. The
 * server's own status object is only read. Both paths end with context.exit(null), so the client
 * gets either the hook's packet or, when the event is cancelled, nothing.
 */
package team.luxinfine.helper.configrules;

import com.mojang.authlib.GameProfile;


import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ml.luxinfine.events.server.ServerPingEvent;
import ml.luxinfine.hooks.api.HooksContainer;
import ml.luxinfine.hooks.api.IHookContext;
import ml.luxinfine.hooks.api.Inject;
import ml.luxinfine.hooks.api.InjectTarget;

import net.minecraft.network.NetHandlerStatusServer;
import net.minecraft.network.ServerStatusResponse;
import net.minecraft.network.status.client.C00PacketServerQuery;
import net.minecraft.network.status.server.S00PacketServerInfo;
import net.minecraftforge.common.MinecraftForge;

/**
 * Fires ServerPingEvent on each server-list ping and answers with its values, or not at all when
 * it is cancelled.
 */
@HooksContainer(targetClassRef = NetHandlerStatusServer.class)
public final class ServerPingHook {
    /** The favicon's data-URI header; ServerIcon keeps the bare base64. */
    public static final String ICON_PREFIX = "data:image/png;base64,";

    @Inject(target = InjectTarget.HEAD, methodName = "processServerQuery", methodNameSRG = "func_147312_a")
    public static void onServerQuery(NetHandlerStatusServer handler, C00PacketServerQuery packet, IHookContext context) {
        ServerStatusResponse status = handler.field_147314_a.func_147134_at();
        ServerStatusResponse.PlayerCountData count = status.func_151318_b();
        // A missing count or sample gives an empty list. The array is copied into an ArrayList so
        // listeners can add and remove profiles without touching the server's array.
        GameProfile[] sample = count == null ? null : count.func_151331_c();
        List<GameProfile> players = sample == null ? new ArrayList<GameProfile>() : new ArrayList<GameProfile>(Arrays.asList(sample));
        // With no count data, both player numbers passed to the event are 0.
        ServerPingEvent event = new ServerPingEvent(((InetSocketAddress) handler.field_147313_b.func_74430_c()).getAddress(),
                count == null ? 0 : count.func_151333_b(), count == null ? 0 : count.func_151332_a(), status.func_151317_a(), players);
        String favicon = status.func_151316_d();
        // Only a favicon that starts with the data-URI header reaches the event, stripped down to
        // its base64 part.
        if (favicon != null && favicon.startsWith(ICON_PREFIX)) event.icon.setBase64Image(favicon.substring(ICON_PREFIX.length()));
        // post returns true when a listener cancelled the event, and then no packet is built.
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            // a new response, so that the server's own stays as it is for the next ping
            ServerStatusResponse answer = new ServerStatusResponse();
            answer.func_151315_a(event.motd);
            // This value comes straight from the server's status, not from the event.
            answer.func_151321_a(status.func_151322_c());
            ServerStatusResponse.PlayerCountData answerCount = new ServerStatusResponse.PlayerCountData(event.maxPlayers, event.onlinePlayers);
            answerCount.func_151330_a(event.players.toArray(new GameProfile[0]));
            answer.func_151319_a(answerCount);
            String icon = event.icon.getBase64Image();
            // A null icon sends no favicon; otherwise the header removed above is put back in
            // front.
            answer.func_151320_a(icon == null ? null : ICON_PREFIX + icon);
            handler.field_147313_b.func_150725_a(new S00PacketServerInfo(answer));
        }
        context.exit(null);
    }
}
