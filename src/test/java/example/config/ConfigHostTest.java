/*
 * Boots the game through Launch with a fresh temporary game directory, then reads the example
 * config mod's LOG. The test checks that LOG holds every expected fragment: the comments and
 * defaults written to the file, the errors caused by the edited values, the reloaded values, the
 * stack-list results, and the power value at login and at disconnect.
 */
package example.config;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.launchwrapper.Launch;

import org.junit.Test;

/** The example config mod through the example host: file written with defaults and descriptions, edited, reloaded; its stack list; sync. */
public class ConfigHostTest {

    @Test
    public void fileIsWrittenEditedAndReloaded() throws Exception {
        File dir = Files.createTempDirectory("config-host").toFile();
        Launch.main(new String[]{"--gameDir", dir.getPath()});
        // The mod class has to be loaded through Launch.classLoader, because the copy the game ran
        // is a different class from the one this test links against; its LOG is therefore read
        // reflectively.
        String log = Launch.classLoader.loadClass(ExampleConfigMod.class.getName()).getField("LOG").get(null).toString();
        for (String part : new String[]{"// Limits of the example", "// How many, 0 to 10", "\"count\": 5", "\"note\": null",
                "\"exampleconfig:gem\"", "\"target\": \"exampleconfig:ore\"", "\"skipped\": [\"java.lang.String\"]", "\"lazy\": 7",
                "ExampleConfig: Limits/count: 11 is out of range", "ExampleConfig: reward:", "exampleconfig:nothing",
                "ExampleConfig: mode changes after a restart", "Reloaded configs: 1", "count 5, code xyz, mode 1, reward 2xexampleconfig:gem@3, lazy 8",
                "stacks [[drops] Unknown item: exampleconfig:nope, [drops] Bad meta: exampleconfig:gem:x] gem:3 true gem:1 false ore:9 true entry true"
                        + " block false [1xexampleconfig:gem@3, 1xexampleconfig:gem@0]",
                "removed 1 [exampleconfig:gem:3, exampleconfig:ore:*][exampleconfig:gem:3, exampleconfig:ore:*]",
                "logged in, power 10", "disconnected, power 20"})
            assertTrue(log, log.contains(part));
    }
}
