// Stand-in for the host class: a translation table, filled from every assets/*/lang/en_US.lang on the class path.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class StringTranslate {
    private static Map<String, String> loaded;

    /** languageList (found by name through reflection) */
    private Map<String, String> field_74816_c = new HashMap<>(loaded());

    /** translateKey: the text, or the key itself when it has none. */
    public String func_74805_b(String key) {
        String s = field_74816_c.get(key);
        return s == null ? key : s;
    }

    /** translateKeyFormat */
    public String func_74803_a(String key, Object... args) {
        String s = func_74805_b(key);
        try {
            return String.format(s, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }

    private static synchronized Map<String, String> loaded() {
        if (loaded != null) return loaded;
        loaded = new HashMap<>();
        Set<File> roots = new LinkedHashSet<>();
        for (String s : System.getProperty("java.class.path", "").split(File.pathSeparator))
            if (!s.isEmpty()) roots.add(new File(s).getAbsoluteFile());
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            for (ClassLoader c = cl; c != null; c = c.getParent())
                if (c instanceof URLClassLoader)
                    for (URL u : ((URLClassLoader) c).getURLs()) addRoot(roots, u);
            if (cl != null)
                for (Enumeration<URL> e = cl.getResources("assets"); e.hasMoreElements(); ) {
                    URL u = e.nextElement();
                    if ("jar".equals(u.getProtocol())) addRoot(roots, ((JarURLConnection) u.openConnection()).getJarFileURL());
                    else if ("file".equals(u.getProtocol())) roots.add(new File(u.toURI()).getParentFile());
                }
            for (File root : roots) load(root);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
        return loaded;
    }

    private static void addRoot(Set<File> roots, URL u) throws Exception {
        if ("file".equals(u.getProtocol())) roots.add(new File(u.toURI()).getAbsoluteFile());
    }

    private static void load(File root) throws IOException {
        if (root.isDirectory()) {
            File[] domains = new File(root, "assets").listFiles();
            if (domains == null) return;
            Arrays.sort(domains);
            for (File d : domains) {
                File f = new File(d, "lang/en_US.lang");
                if (f.isFile())
                    try (InputStream in = new java.io.FileInputStream(f)) {
                        read(in);
                    }
            }
        } else if (root.isFile() && root.getName().matches(".*\\.(jar|zip)")) {
            try (JarFile jar = new JarFile(root)) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = e.nextElement();
                    if (entry.getName().matches("assets/[^/]+/lang/en_US\\.lang"))
                        try (InputStream in = jar.getInputStream(entry)) {
                            read(in);
                        }
                }
            }
        }
    }

    /** Lines "key=value"; empty lines and lines starting with '#' are skipped. */
    private static void read(InputStream in) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = r.readLine()) != null; ) {
            int i = line.indexOf('=');
            if (!line.startsWith("#") && i > 0) loaded.put(line.substring(0, i), line.substring(i + 1));
        }
    }
}
