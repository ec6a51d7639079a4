package example.events;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.events.server.ServerPingEvent;

import net.minecraft.util.ChatComponentText;

/** Listens to the server-list pings the host's server answers: changes the first answer and cancels the second. */
@Mod(modid = "exampleevents", name = "Example events", version = "1")
public class ExampleEventsMod {
    /**
     * One list per class loader that loads this mod.
     */
    public static final List<String> LOG = new ArrayList<String>();

    static void log(String line) {
        LOG.add(line);
        System.out.println("[example.events] " + line);
    }

    /** IC2 is loaded (its stand-in): registered. Changes the motd and count, drops the icon; cancels every second ping. */
    @EventListener(requiredMods = "IC2")
    public static class AnswerListener {
        private int pings;

        @SubscribeEvent
        public void onPing(ServerPingEvent event) {
            BufferedImage icon = event.icon.getParsedImage();
            // event.players needs at least one entry here.
            log("ping from " + event.address + ": " + event.motd.func_150260_c() + " " + event.onlinePlayers + "/" + event.maxPlayers + " "
                    + event.players.get(0).getName() + ", icon " + (icon == null ? "none" : Integer.toHexString(icon.getRGB(0, 0))));
            // The count lives on this listener instance. Every even ping is cancelled before
            // anything is changed.
            if (++pings % 2 == 0) {
                event.setCanceled(true);
                return;
            }
            event.setMotd(new ChatComponentText("Changed by example"));
            event.setOnlinePlayers(42);
            // A null icon is what the host reports as "no icon".
            event.icon.setParsedImage(null);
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

    /** Registered after AnswerListener (class path order), so it misses the ping that one cancels. */
    @EventListener(requiredMods = EventListener.ANY_ENERGY_MOD)
    public static class EnergyListener {
        @SubscribeEvent
        public void onPing(ServerPingEvent event) {
            log("energy listener");
        }
    }
}
