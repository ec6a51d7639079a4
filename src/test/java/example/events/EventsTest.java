/*
 * Starts the example host once for the whole class, in a temporary game directory holding a blank
 * 64 by 64 server icon. It then reads the host's printed output and the example mod's LOG through
 * the launch class loader. The first test checks what the host's two pings did. The second
 * registers listeners in this class loader with no mods loaded. The third checks the icon size
 * rule.
 */
package example.events;

import static org.junit.Assert.*;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.events.server.ServerPingEvent;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.Test;

import team.luxinfine.helper.configrules.HelperMod;
import team.luxinfine.helper.configrules.StartTest;

/** The example events mod run by the example host, and the registration rules without it. */
public class EventsTest {
    /**
     * This comes through Launch.classLoader, so it is the LOG the host's mod filled, not
     * ExampleEventsMod.LOG in this test's own class loader.
     */
    private static List<?> log;
    private static String out;

    @BeforeClass
    public static void runHost() throws Exception {
        File dir = Files.createTempDirectory("events-host").toFile();
        // The icon is black RGB, which shows in the first log line as ff000000 at pixel 0,0.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "server-icon.png"));
        out = StartTest.start(dir);
        log = (List<?>) Launch.classLoader.loadClass(ExampleEventsMod.class.getName()).getField("LOG").get(null);
    }

    @Test
    public void pingAnsweredChangedThenCancelled() {
        // only the listeners whose mods are all loaded run (IC2's stand-in is an energy mod), none after the one that cancels
        String ping = "ping from localhost/127.0.0.1: A Minecraft Server 1/8 Player, icon ff000000";
        // The first ping is logged by AnswerListener and then EnergyListener. The second is logged
        // only by AnswerListener, which cancels it, so EnergyListener never sees it.
        assertEquals(Arrays.asList(ping, "energy listener", ping), log);
        // The host shows the first answer changed (new motd, 42 players, no icon) and no answer
        // for the cancelled second ping.
        assertTrue(out, out.contains("[host] ping 1 from localhost/127.0.0.1:50000 answered: Changed by example, 42/8 [Player], no icon")
                && out.contains("[host] ping 2 from localhost/127.0.0.1:50000: no answer"));
    }

    @Test
    public void anyEnergyModNeedsIC2OrCoFH() throws Exception {
        // outside the host no mod is loaded: a listener without required mods is registered, an energy one is not
        ASMDataTable table = new ASMDataTable();
        // This is hand-built annotation data: EnergyListener requires ANY_ENERGY_MOD, while
        // MissingModListener gets no requiredMods entry at all, so only the latter should
        // register.
        table.addASMData(null, EventListener.class.getName(), ExampleEventsMod.EnergyListener.class.getName(),
                Collections.<String, Object>singletonMap("requiredMods", Arrays.asList(EventListener.ANY_ENERGY_MOD)));
        table.addASMData(null, EventListener.class.getName(), ExampleEventsMod.MissingModListener.class.getName(), new HashMap<String, Object>());
        new HelperMod().preInit(new FMLPreInitializationEvent(table));
        // MissingModListener only logs and reads nothing from the event, so the null address and
        // empty fields do no harm.
        MinecraftForge.EVENT_BUS.post(new ServerPingEvent(null, 0, 0, new ChatComponentText(""), Collections.emptyList()));
        assertEquals(Arrays.asList("missing-mod listener"), ExampleEventsMod.LOG);
    }

    @Test
    public void iconMustBe64x64() {
        // A 64 by 32 image is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ServerPingEvent.ServerIcon().setParsedImage(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB)));
    }
}
