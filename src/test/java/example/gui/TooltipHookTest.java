/*
 * Boots the example host in a temporary game directory, then calls ExampleGuiMod.tooltip through
 * the launch class loader twice, first with enableAdvancedTooltips on and then off. With it on,
 * the second line sits at y 41 and 9 quads are drawn. With it off, the line moves to 40 and no
 * quads are drawn.
 */
package example.gui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import net.minecraft.launchwrapper.Launch;

import org.junit.Test;

/** NEI's multiline tooltip through the example host: replaced by the tooltip renderer while advanced tooltips are on. */
public class TooltipHookTest {

    @Test
    public void hookDrawsNeiTooltipsThroughTheRendererOnlyWhenEnabled() throws Exception {
        File dir = Files.createTempDirectory("tooltip-host").toFile();
        Launch.main(new String[]{"--gameDir", dir.getPath()});
        Method tooltip = Launch.classLoader.loadClass(ExampleGuiMod.class.getName()).getMethod("tooltip");
        // The config is read from the launch class loader's copy, which is the class the host's
        // code sees.
        Field enabled = Launch.classLoader.loadClass("team.luxinfine.helper.configrules.PrelaunchConfig").getField("enableAdvancedTooltips");
        assertEquals(true, enabled.get(null));
        assertEquals("§fIron Ingot@50,30 §7Metal@50,41 quads 9", tooltip.invoke(null));
        // Set through reflection on that same loaded class, so the next call sees the change.
        enabled.set(null, false);
        assertEquals("§fIron Ingot@50,30 §7Metal@50,40 quads 0", tooltip.invoke(null));
    }
}
