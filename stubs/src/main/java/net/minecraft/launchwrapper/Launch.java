// Stand-in for LaunchWrapper's Launch: the example host. It plays Forge for the mods on the class path and prints what it did.
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Launch {
    public static LaunchClassLoader classLoader;
    public static Map<String, Object> blackboard;

    /** Args: --gameDir DIR (default ./run). Returns when the run is over; each call starts afresh. */
    public static void main(String[] args) throws Exception {
        File gameDir = new File("run");
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--gameDir")) gameDir = new File(args[i + 1]);
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
            if (!entry.isEmpty()) urls.add(new File(entry).getAbsoluteFile().toURI().toURL());
        blackboard = new HashMap<>();
        // member names are the SRG ones, as in a production run
        blackboard.put("fml.deobfuscatedEnvironment", false);
        classLoader = new LaunchClassLoader(urls.toArray(new URL[0]));
        ClassLoader old = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(classLoader);
        System.out.println("[host] game dir " + gameDir.getAbsolutePath() + ", " + urls.size() + " class path entries");
        try {
            // the rest runs inside the loader, sharing its classes with the mods
            Class.forName("cpw.mods.fml.common.Loader", true, classLoader).getMethod("launch", File.class).invoke(null, gameDir);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw (Exception) e.getCause();
        } finally {
            Thread.currentThread().setContextClassLoader(old);
        }
    }
}
