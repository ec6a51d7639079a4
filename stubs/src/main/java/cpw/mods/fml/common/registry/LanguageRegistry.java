// Stand-in for FML's LanguageRegistry: the mods' translations, from every assets/<domain>/lang/<lang>.lang on the class path.
package cpw.mods.fml.common.registry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class LanguageRegistry {
    private static LanguageRegistry instance;
    // lang code -> translations (read by name, and by StringTranslate)
    public final Map<String, Properties> modLanguageData = new HashMap<>();

    public static LanguageRegistry instance() {
        if (instance == null) instance = new LanguageRegistry();
        return instance;
    }

    private LanguageRegistry() {
        // All translations on the class path are read on the first instance() call, whereas FML
        // loads them per mod.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File f = new File(entry);
            try {
                if (f.isDirectory()) {
                    File[] domains = new File(f, "assets").listFiles();
                    if (domains != null) for (File d : domains) {
                        File[] langs = new File(d, "lang").listFiles();
                        if (langs != null) for (File l : langs) if (l.getName().endsWith(".lang")) load(l.getName(), new FileInputStream(l));
                    }
                } else if (f.getName().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(f)) {
                        for (JarEntry e : Collections.list(jar.entries()))
                            if (e.getName().matches("assets/[^/]+/lang/[^/]+\\.lang")) load(e.getName().substring(e.getName().lastIndexOf('/') + 1), jar.getInputStream(e));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read translations from " + f, e);
            }
        }
    }

    private void load(String fileName, InputStream in) throws IOException {
        String lang = fileName.substring(0, fileName.length() - ".lang".length());
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            modLanguageData.computeIfAbsent(lang, k -> new Properties()).load(reader);
        }
    }

    /** The translation in that language, "" when there is none. */
    public String getStringLocalization(String key, String lang) {
        Properties p = modLanguageData.get(lang);
        return p == null ? "" : p.getProperty(key, "");
    }
}
