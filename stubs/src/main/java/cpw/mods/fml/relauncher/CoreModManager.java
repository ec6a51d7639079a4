// Stand-in for FML's CoreModManager: finds core-mod plugins and registers their transformers.
package cpw.mods.fml.relauncher;

import net.minecraft.launchwrapper.LaunchClassLoader;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class CoreModManager {
    // the loaded plugins, in load order (read by name in crash reports)
    private static List<FMLPluginWrapper> loadPlugins = new ArrayList<>();

    private static class FMLPluginWrapper {
        private final String name;
        private final IFMLLoadingPlugin coreModInstance;
        private final File location;
        private final int sortIndex;

        FMLPluginWrapper(String name, IFMLLoadingPlugin coreModInstance, File location, int sortIndex) {
            this.name = name;
            this.coreModInstance = coreModInstance;
            this.location = location;
            this.sortIndex = sortIndex;
        }
    }

    /** Finds the plugins (jar manifest FMLCorePlugin, or -Dfml.coreMods.load=a,b), injects their data and registers their transformers. */
    public static void handleLaunch(File mcDir, LaunchClassLoader classLoader) throws Exception {
        Map<String, File> found = new LinkedHashMap<>();
        for (URL url : classLoader.getSources()) {
            File file = new File(url.toURI());
            if (!file.isFile() || !file.getName().endsWith(".jar")) continue;
            try (JarFile jar = new JarFile(file)) {
                Manifest mf = jar.getManifest();
                String plugin = mf == null ? null : mf.getMainAttributes().getValue("FMLCorePlugin");
                if (plugin != null) found.put(plugin.trim(), file);
            }
        }
        String prop = System.getProperty("fml.coreMods.load", "");
        for (String name : prop.split(",")) if (!name.trim().isEmpty() && !found.containsKey(name.trim())) found.put(name.trim(), null);

        for (Map.Entry<String, File> e : found.entrySet()) {
            Class<?> cls = Class.forName(e.getKey(), true, classLoader);
            IFMLLoadingPlugin.TransformerExclusions excl = cls.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
            if (excl != null) for (String ex : excl.value()) classLoader.addTransformerExclusion(ex);
            // @MCVersion is never read here and getSetupClass is never called, whereas FML ignores
            // a plugin whose MCVersion names another game version and runs a plugin's setup class
            // as a call hook.
            IFMLLoadingPlugin.SortingIndex index = cls.getAnnotation(IFMLLoadingPlugin.SortingIndex.class);
            loadPlugins.add(new FMLPluginWrapper(cls.getSimpleName(), (IFMLLoadingPlugin) cls.newInstance(),
                    e.getValue(), index != null ? index.value() : 0));
        }
        Collections.sort(loadPlugins, (a, b) -> Integer.compare(a.sortIndex, b.sortIndex));

        for (FMLPluginWrapper w : loadPlugins) {
            System.out.println("[host] core-mod plugin " + w.name + " (" + w.coreModInstance.getClass().getName() + ") from "
                    + (w.location == null ? "the class path (fml.coreMods.load)" : w.location.getName()));
            Map<String, Object> data = new HashMap<>();
            data.put("mcLocation", mcDir);
            data.put("coremodList", loadPlugins);
            data.put("runtimeDeobfuscationEnabled", false);
            data.put("coremodLocation", w.location);
            w.coreModInstance.injectData(data);
            String[] transformers = w.coreModInstance.getASMTransformerClass();
            if (transformers != null) for (String t : transformers) {
                classLoader.registerTransformer(t);
                System.out.println("[host] transformer " + t);
            }
        }
    }
}
