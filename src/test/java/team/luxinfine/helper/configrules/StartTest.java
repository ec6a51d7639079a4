package team.luxinfine.helper.configrules;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.CoreModManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.Launch;

import org.junit.Test;

public class StartTest {
    /** Runs the example host over the test class path (as the start command does) and returns what it printed. */
    public static String start(File gameDir) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush, so output written up to a failure is kept. The finally block restores and
        // echoes it.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            Launch.main(new String[]{"--gameDir", gameDir.getPath()});
        } finally {
            System.setOut(out);
            System.out.print(buf.toString("UTF-8"));
        }
        return buf.toString("UTF-8");
    }

    @Test
    public void startLoadsTheModAndASecondMod() throws Exception {
        File dir = Files.createTempDirectory("start").toFile();
        String out = start(dir);
        // found first on the class path, but ordered after the library it names
        assertTrue(out.indexOf("[host] mod LuxinfineHelper") < out.indexOf("[host] mod ExampleStart"));
        // pre-init registered the configs, the listeners and the crash section
        assertTrue(new File(dir, "config/LuxinfineHelperPrelaunch.json").isFile());
        assertTrue(new File(dir, "config/LuxinfineHelper.json").isFile());
        String crash = out.substring(out.indexOf("[host] crash report section \"" + CoreModStrings.SECTION_NAME + "\""));
        assertTrue(crash.contains("HelperCorePlugin"));
        // Limit -1 keeps trailing empty parts, so pieces - 1 is the count even when the text ends
        // with the marker.
        assertEquals(3, out.split("\\[example.start] listener tick", -1).length - 1);
        // the task queued in init ran at the end of the first tick
        int task = out.indexOf("[example.start] task ran");
        assertTrue(task > out.indexOf("[host] client tick 1") && task < out.indexOf("[host] client tick 2"));
        // the local player logged in: the sync values went to the client
        assertTrue(out, out.contains("[host] packet on LuxHelperConfig delivered to the client: {\"ExampleConfig\":{\"power\":10},"));
    }

    @Test
    public void crashSectionSurvivesUnreadableEntries() throws Exception {
        // an entry of another class: each field reads as the fixed text, the section is still written
        Field list = CoreModManager.class.getDeclaredField(CoreModStrings.LOAD_PLUGINS_FIELD);
        list.setAccessible(true);
        // Replaces the plugin list with a single entry that is not a plugin.
        list.set(null, Collections.singletonList("not a plugin"));
        String text = new CoreModCrashCallable(null).call();
        // The section starts with the entry count, 1.
        assertTrue(text, text.startsWith("1") && text.contains(ReflectUtils.UNREADABLE));
    }

    @Test
    public void executorRunsTasksInOrderAtTickEnd() {
        Minecraft mc = new Minecraft();
        List<String> ran = new ArrayList<>();
        MainThreadExecutor.INSTANCE.execute(() -> ran.add("a"));
        MainThreadExecutor.INSTANCE.execute(() -> {
            throw new IllegalStateException("failing task");
        });
        MainThreadExecutor.INSTANCE.execute(() -> ran.add("b"));
        // START runs nothing. END runs the tasks in order, and a failing task does not stop the
        // ones after it.
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertTrue(ran.isEmpty());
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals(Arrays.asList("a", "b"), ran);
        // Once this is false, execute rejects new tasks and nothing is queued.
        mc.field_71425_J = false;
        assertThrows(RejectedExecutionException.class, () -> MainThreadExecutor.INSTANCE.execute(() -> ran.add("c")));
        assertTrue(MainThreadExecutor.INSTANCE.tasks.isEmpty());
    }
}
