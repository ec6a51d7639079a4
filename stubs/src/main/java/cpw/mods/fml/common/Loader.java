// Stand-in for FML's Loader: the mod list, and the example host's run inside the LaunchClassLoader.
package cpw.mods.fml.common;

import codechicken.nei.api.IConfigureNEI;
import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.discovery.ModCandidate;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.relauncher.CoreModManager;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.network.NetHandlerStatusServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.ServerStatusResponse;
import net.minecraft.network.status.client.C00PacketServerQuery;
import net.minecraft.network.status.server.S00PacketServerInfo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Loader {
    // jars of the host's libraries and of the test runner hold no mods and are not scanned
    private static final Pattern LIBRARY = Pattern.compile("(gson|guava|netty|log4j|commons-|trove4j|asm|junit|hamcrest|surefire|common-|maven|plexus).*\\.jar");
    private static final int TICKS = 3;
    private static Loader instance;
    private final List<Container> mods = new ArrayList<>();
    private final Map<String, ModContainer> namedMods = new LinkedHashMap<>();
    private final ASMDataTable asmData = new ASMDataTable();
    private final List<String> neiConfigs = new ArrayList<>();
    private File configDir = new File("config");
    private ModContainer active;

    public static Loader instance() {
        if (instance == null) instance = new Loader();
        return instance;
    }

    public static boolean isModLoaded(String modid) {
        return instance().namedMods.containsKey(modid);
    }

    public File getConfigDir() {
        return configDir;
    }

    /** The mod whose handler is running, or null. */
    public ModContainer activeModContainer() {
        return active;
    }

    /** The host's run, called by Launch.main through the LaunchClassLoader. */
    public static void launch(File gameDir) throws Exception {
        Loader loader = instance();
        loader.configDir = new File(gameDir, "config");
        try {
            CoreModManager.handleLaunch(gameDir, Launch.classLoader);
            Minecraft mc = new Minecraft();
            System.out.println("[host] client created");
            loader.run(mc, gameDir);
            mc.field_71425_J = false;
        } catch (Throwable t) {
            System.out.println("[host] crash: " + t);
            loader.printCrashSections();
            throw t;
        }
        loader.printCrashSections();
        System.out.println("[host] done");
    }

    private void run(Minecraft mc, File gameDir) throws Exception {
        for (URL url : Launch.classLoader.getSources()) scan(new File(url.toURI()));
        sortMods();
        for (Container m : mods) {
            active = m;
            m.mod = Class.forName(m.className, true, Launch.classLoader).newInstance();
            active = null;
            System.out.println("[host] mod " + m.modid + " (" + m.className + ") from " + m.candidate.getModContainer().getName());
        }
        getConfigDir().mkdirs();
        System.out.println("[host] pre-init, config dir " + getConfigDir().getPath());
        for (Container m : mods) fire(m, new FMLPreInitializationEvent(asmData));
        fireAll("init", new FMLInitializationEvent());
        System.out.println("[host] IMC delivery");
        for (Container m : mods) {
            List<FMLInterModComms.IMCMessage> messages = FMLInterModComms.fetchRuntimeMessages(m.modid);
            if (!messages.isEmpty()) {
                System.out.println("[host]   " + messages.size() + " message(s) to " + m.modid);
                fire(m, new FMLInterModComms.IMCEvent(messages));
            }
        }
        fireAll("post-init", new FMLPostInitializationEvent());
        fireAll("load complete", new FMLLoadCompleteEvent());
        String[] files = getConfigDir().list();
        Arrays.sort(files);
        System.out.println("[host] config files: " + String.join(", ", files));
        // NEI finds its NEI*Config classes itself. Here the scan collects them instead: classes
        // whose simple name starts with NEI, ends with Config and directly lists IConfigureNEI.
        // They load only when a mod with id NotEnoughItems was found.
        if (isModLoaded("NotEnoughItems")) for (String name : neiConfigs) {
            ((IConfigureNEI) Class.forName(name, true, Launch.classLoader).newInstance()).loadConfig();
            System.out.println("[host] NEI config " + name + " loaded");
        }
        IntegratedServer.start(gameDir);
        for (int i = 1; i <= TICKS; i++) {
            System.out.println("[host] client tick " + i);
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            mc.field_71456_v.func_73831_a();
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        System.out.println("[host] client disconnects");
        FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
    }

    private void printCrashSections() throws Exception {
        for (ICrashCallable c : FMLCommonHandler.instance().getCrashCallables())
            System.out.println("[host] crash report section \"" + c.getLabel() + "\":\n" + c.call());
    }

    private void fireAll(String phase, Object event) throws Exception {
        System.out.println("[host] " + phase);
        for (Container m : mods) fire(m, event);
    }

    private void fire(Container m, Object event) throws Exception {
        active = m;
        try {
            for (Method method : m.mod.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(m.mod, event);
                    System.out.println("[host]   " + m.modid + "." + method.getName());
                }
            }
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw (Exception) e.getCause();
        } finally {
            active = null;
        }
    }

    private void scan(File file) throws Exception {
        ModCandidate candidate = new ModCandidate(file);
        if (file.isDirectory()) {
            List<Path> classes;
            try (Stream<Path> walk = Files.walk(file.toPath())) {
                classes = walk.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
            }
            for (Path p : classes) scanClass(candidate, new ClassReader(Files.readAllBytes(p)));
        } else if (file.isFile() && file.getName().endsWith(".jar") && !LIBRARY.matcher(file.getName()).matches()) {
            try (JarFile jar = new JarFile(file)) {
                Manifest mf = jar.getManifest();
                // a core-mod jar holds mods only when its manifest says so
                if (mf != null && mf.getMainAttributes().getValue("FMLCorePlugin") != null
                        && !"true".equalsIgnoreCase(mf.getMainAttributes().getValue("FMLCorePluginContainsFMLMod"))) return;
                for (JarEntry e : Collections.list(jar.entries())) {
                    if (!e.getName().endsWith(".class") || e.getName().startsWith("META-INF/")) continue;
                    try (InputStream in = jar.getInputStream(e)) {
                        scanClass(candidate, new ClassReader(in));
                    }
                }
            }
        }
    }

    /** Records every annotation of the class, its fields and methods (CLASS retention too); @Mod makes a mod. */
    private void scanClass(ModCandidate candidate, ClassReader reader) {
        if (reader.getClassName().endsWith("module-info")) return;
        ClassNode node = new ClassNode();
        reader.accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        String cls = node.name.replace('/', '.');
        record(candidate, cls, cls, node.visibleAnnotations, node.invisibleAnnotations);
        for (FieldNode f : node.fields) record(candidate, cls, f.name, f.visibleAnnotations, f.invisibleAnnotations);
        for (MethodNode m : node.methods) record(candidate, cls, m.name + m.desc, m.visibleAnnotations, m.invisibleAnnotations);
        String simple = cls.substring(cls.lastIndexOf('.') + 1);
        if (simple.startsWith("NEI") && simple.endsWith("Config") && node.interfaces.contains("codechicken/nei/api/IConfigureNEI")) neiConfigs.add(cls);
    }

    @SafeVarargs
    private final void record(ModCandidate candidate, String cls, String object, List<AnnotationNode>... lists) {
        for (List<AnnotationNode> list : lists) {
            if (list == null) continue;
            for (AnnotationNode a : list) {
                String type = Type.getType(a.desc).getClassName();
                Map<String, Object> info = ASMDataTable.annotationInfo(a);
                asmData.addASMData(candidate, type, cls, info);
                if (type.equals(Mod.class.getName()) && cls.equals(object)) {
                    Container m = new Container(info, cls, candidate);
                    mods.add(m);
                    // A second mod with the same id replaces the first here, yet both stay in mods
                    // and both are loaded; FML stops with a duplicate mods error instead.
                    namedMods.put(m.modid, m);
                    candidate.getContainedMods().add(m);
                }
            }
        }
    }

    /** Puts each mod after the mods its dependencies name with after: or required-after:. */
    private void sortMods() {
        List<Container> left = new ArrayList<>(mods);
        mods.clear();
        // Each pass takes the first remaining mod none of whose after: ids is still waiting. For
        // example, A with after:B and then B gives the order B, A. With a cycle no mod qualifies,
        // so the first remaining one is taken, where FML stops with a sorting error. An absent
        // required-after: mod is not reported as missing the way FML reports it. before: entries
        // and version ranges after @ are ignored.
        while (!left.isEmpty()) {
            Container next = left.get(0);
            for (Container m : left) {
                boolean ready = true;
                for (Container o : left) if (m.after.contains(o.modid)) ready = false;
                if (ready) {
                    next = m;
                    break;
                }
            }
            left.remove(next);
            mods.add(next);
        }
    }

    /** A class of its own, so that the game classes it names load after the core mods' transformers are registered. */
    private static final class IntegratedServer {
        static void start(File gameDir) throws Exception {
            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
            System.out.println("[host] " + profile.getName() + " logs in");
            FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(new EntityPlayerMP(null, profile)));
            MinecraftServer server = new MinecraftServer();
            ServerStatusResponse status = server.func_147134_at();
            status.func_151315_a(new ChatComponentText("A Minecraft Server"));
            ServerStatusResponse.PlayerCountData count = new ServerStatusResponse.PlayerCountData(8, 1);
            count.func_151330_a(new GameProfile[]{profile});
            status.func_151319_a(count);
            File icon = new File(gameDir, "server-icon.png");
            if (icon.isFile()) status.func_151320_a("data:image/png;base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(icon.toPath())));
            for (int i = 1; i <= 2; i++) {
                NetworkManager net = new NetworkManager();
                net.remoteAddress = new InetSocketAddress(InetAddress.getLoopbackAddress(), 50000);
                new NetHandlerStatusServer(server, net).func_147312_a(new C00PacketServerQuery());
                String answer = ": no answer";
                if (!net.sentPackets.isEmpty()) {
                    ServerStatusResponse r = ((S00PacketServerInfo) net.sentPackets.get(0)).func_149294_c();
                    count = r.func_151318_b();
                    answer = " answered: " + r.func_151317_a().func_150260_c() + ", " + count.func_151333_b() + "/" + count.func_151332_a() + " "
                            + Arrays.stream(count.func_151331_c()).map(GameProfile::getName).collect(Collectors.toList()) + (r.func_151316_d() == null ? ", no icon" : ", icon set");
                }
                System.out.println("[host] ping " + i + " from " + net.remoteAddress + answer);
            }
        }
    }

    private static final class Container implements ModContainer {
        final String modid, name, className;
        final ModCandidate candidate;
        final List<String> after = new ArrayList<>();
        Object mod;

        Container(Map<String, Object> info, String className, ModCandidate candidate) {
            this.modid = (String) info.get("modid");
            this.name = info.containsKey("name") ? (String) info.get("name") : modid;
            this.className = className;
            this.candidate = candidate;
            for (String dep : String.valueOf(info.get("dependencies")).split(";")) {
                dep = dep.trim();
                if (dep.startsWith("after:") || dep.startsWith("required-after:")) after.add(dep.substring(dep.indexOf(':') + 1).split("@")[0]);
            }
        }

        public String getModId() { return modid; }
        public String getName() { return name; }
    }
}
