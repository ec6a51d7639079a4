package example.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.Launch;

import org.junit.Test;

/** The example config through the example host: written with defaults and descriptions, edited, reloaded. */
public class ConfigHostTest {

    @Test
    public void fileIsWrittenEditedAndReloaded() throws Exception {
        File dir = Files.createTempDirectory("config-host").toFile();
        Launch.main(new String[]{"--gameDir", dir.getPath()});
        ClassLoader cl = Launch.classLoader;
        File file = new File(dir, "config/ExampleConfig.json");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        for (String part : new String[]{"// Limits of the example", "// How many, 0 to 10", "\"count\": 5", "\"code\": \"abc\"", "\"note\": null",
                "\"exampleconfig:gem\"", "\"target\": \"exampleconfig:ore\"", "\"skipped\": [\"java.lang.String\"]", "\"lazy\": 7"})
            assertTrue(part, text.contains(part));
        assertTrue(new File(dir, "config/LuxinfineHelper.json").isFile());

        text = text.replace("\"count\": 5", "\"count\": 11").replace("\"code\": \"abc\"", "\"code\": \"xyz\"").replace("\"mode\": 1", "\"mode\": 2")
                .replace("exampleconfig:gem", "exampleconfig:nothing").replace("\"lazy\": 7", "\"lazy\": 8");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        List<String> messages = new ArrayList<>();
        Class<?> senderType = cl.loadClass("net.minecraft.command.ICommandSender");
        Object sender = Proxy.newProxyInstance(cl, new Class<?>[]{senderType}, (p, m, args) ->
                messages.add((String) args[0].getClass().getMethod("func_150260_c").invoke(args[0])));
        cl.loadClass("ml.luxinfine.config.api.ConfigAPI").getMethod("reloadConfig", senderType, String.class, String.class, boolean.class)
                .invoke(null, sender, null, "ExampleConfig", false);

        Class<?> config = cl.loadClass(ExampleConfig.class.getName()), limits = cl.loadClass(ExampleConfig.Limits.class.getName());
        assertEquals("xyz", limits.getField("code").get(null));
        assertEquals(5, limits.getField("count").get(null));
        assertEquals(1, config.getField("mode").get(null));
        Object reward = config.getField("reward").get(null);
        assertEquals(cl.loadClass(ExampleConfigMod.class.getName()).getField("GEM").get(null), reward.getClass().getMethod("func_77973_b").invoke(reward));
        Object lazy = config.getField("lazy").get(null);
        assertEquals(8, lazy.getClass().getMethod("get").invoke(lazy));
        String report = String.join("\n", messages);
        for (String part : new String[]{"ExampleConfig: Limits/count: 11 is out of range", "ExampleConfig: reward:", "exampleconfig:nothing",
                "ExampleConfig: mode changes after a restart", "Reloaded configs: 1"})
            assertTrue(report, report.contains(part));
    }
}
