package example.events;

import static org.junit.Assert.*;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.events.server.ServerPingEvent;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.Test;

import team.luxinfine.helper.configrules.HelperMod;

/** The example events mod run by the example host, and the registration rules without it. */
public class EventsTest {
    private static List<?> log;

    @BeforeClass
    public static void runHost() throws Exception {
        Launch.main(new String[]{"--gameDir", Files.createTempDirectory("events-host").toString()});
        log = (List<?>) Launch.classLoader.loadClass(ExampleEventsMod.class.getName()).getField("LOG").get(null);
    }

    @Test
    public void pingAnsweredChangedThenCancelled() {
        // only the listeners whose mods are all loaded run; IC2's stand-in is an energy mod
        String ping = "ping from " + java.net.InetAddress.getLoopbackAddress() + ": A stand-in server 1/20 Steve, icon ff000000";
        assertEquals(Arrays.asList("energy listener", ping, "answer 1: Changed by example, 42/20 Steve, icon 0",
                "energy listener", ping, "answer 2: none"), log);
    }

    @Test
    public void anyEnergyModNeedsIC2OrCoFH() throws Exception {
        // outside the host no mod is loaded: a listener without required mods is registered, an energy one is not
        ASMDataTable table = new ASMDataTable();
        table.addASMData(null, EventListener.class.getName(), ExampleEventsMod.EnergyListener.class.getName(),
                Collections.<String, Object>singletonMap("requiredMods", Arrays.asList(EventListener.ANY_ENERGY_MOD)));
        table.addASMData(null, EventListener.class.getName(), ExampleEventsMod.MissingModListener.class.getName(), new HashMap<String, Object>());
        new HelperMod().preInit(new FMLPreInitializationEvent(table));
        MinecraftForge.EVENT_BUS.post(new ServerPingEvent(null, 0, 0, new ChatComponentText(""), Collections.emptyList()));
        assertEquals(Arrays.asList("missing-mod listener"), ExampleEventsMod.LOG);
    }

    @Test
    public void iconMustBe64x64() {
        assertThrows(IllegalArgumentException.class, () -> new ServerPingEvent.ServerIcon().setParsedImage(new BufferedImage(64, 32, 2)));
    }
}
