/*
 * Registers annotated config holder classes, fills their static fields from one JSON file per
 * config, and rewrites the file when values are missing. It also reloads configs on command and,
 * when any value is marked sync, sends those values from server to client at login. registerConfig
 * builds a Holder of Entries through collect, then load and apply set the fields before the loader
 * method runs. The configs map and every Entry.local are only touched under the class monitor. On
 * the client a server's sync values replace the local ones while Entry.local keeps this side's
 * own, and disconnect restores them.
 */
package ml.luxinfine.config.internal;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Consumer;

import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigCategory;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.api.IConfigSerializeRule;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import team.luxinfine.helper.configrules.ConfigSerializerAdapter;

/**
 * Keeps the registered configs: one JSON file per config under the config dir, each value
 * preceded by its description as a comment line.
 */
public final class ConfigManager {
    public static final Logger LOGGER = LogManager.getLogger("LuxinfineConfig");
    // Set on the reloading thread while a reload reports to its sender
    public static final ThreadLocal<Consumer<String>> logConsumer = new ThreadLocal<>();
    /**
     * Used both to create the channel and to tag each packet sent on it.
     */
    private static final String CHANNEL = "LuxHelperConfig";
    /**
     * Kept so registerAdapter can add adapters and rebuild gson; serializeNulls makes null values
     * appear in the file instead of being dropped.
     */
    private static final GsonBuilder builder = new GsonBuilder().disableHtmlEscaping().serializeNulls();
    /**
     * Volatile because registerAdapter swaps it under the lock while the getters read it without
     * one.
     */
    private static volatile Gson gson = builder.create();
    /**
     * Keyed by id, the same "path/name" form as the file name; insertion order sets the order of
     * reloads and of the login packet.
     */
    private static final Map<String, Holder> configs = new LinkedHashMap<>();
    /**
     * Created once, for the first registered entry marked sync; while no config has one it stays
     * null and no event handler is registered.
     */
    private static FMLEventChannel channel;

    /**
     * Instances exist only as event handlers, created in registerConfig.
     */
    private ConfigManager() {}

    public static Gson getParser() {
        return gson;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * strictly binds the adapter to root alone, otherwise to root and its subtypes; the rebuilt
     * gson only affects values parsed afterwards.
     */
    public static synchronized <T> void registerAdapter(Class<T> root, IConfigSerializeRule<T> rule, boolean strictly) {
        ConfigSerializerAdapter adapter = new ConfigSerializerAdapter(rule);
        if (strictly) builder.registerTypeAdapter(root, adapter);
        else builder.registerTypeHierarchyAdapter(root, adapter);
        gson = builder.create();
    }

    /**
     * Returns false for a config already registered under that path and name, or one of the other side.
     */
    public static synchronized boolean registerConfig(Class<?> root, String path, String name, Method loader, Method unloader, String source) {
        Config config = root.getAnnotation(Config.class);
        // A class without the annotation counts as BOTH; the enum names are compared with the
        // running side's name.
        if (config != null && config.side() != Config.ConfigSide.BOTH && !config.side().name().equals(FMLCommonHandler.instance().getSide().name())) return false;
        // Example: path "mods/x" and name "main" give id "mods/x/main" and the file
        // mods/x/main.json in the config dir; a malformed id throws here.
        String id = ConfigPaths.parse(path.isEmpty() ? name : path + '/' + name);
        if (configs.containsKey(id)) return false;
        Holder h = new Holder(path, name, new File(Loader.instance().getConfigDir(), id + ".json"), loader, unloader);
        try {
            // A missing onReload method surfaces here and is rethrown with source, before the
            // config is stored.
            collect(h, root, "");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(source + ": " + e, e);
        }
        // Loaded before the loader runs so the loader sees the file's values.
        load(h, false);
        invoke(h, loader);
        configs.put(id, h);
        for (Entry e : h.entries) if (e.value.sync() && channel == null) {
            channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(CHANNEL);
            ConfigManager handler = new ConfigManager();
            channel.register(handler);
            FMLCommonHandler.instance().bus().register(handler);
        }
        return true;
    }

    /**
     * A null path or name matches every config; messages go to the sender while it runs.
     */
    public static void reloadConfig(ICommandSender sender, String path, String name, boolean async) {
        // The work runs under the class lock, so an async reload waits for any registration or
        // sync in progress.
        Runnable task = () -> {
            // Wraps each message in a chat component for the sender.
            logConsumer.set(msg -> sender.func_145747_a(new ChatComponentText(msg)));
            try {
                int count = 0;
                synchronized (ConfigManager.class) {
                    for (Holder h : configs.values()) if ((path == null || h.path.equals(path)) && (name == null || h.name.equals(name))) {
                        // Unloader first, then a reload pass that reports requireRestart changes
                        // instead of applying them and fires onReload, then the loader.
                        invoke(h, h.unloader);
                        load(h, true);
                        invoke(h, h.loader);
                        count++;
                    }
                }
                // Still inside the try, so the count reaches the sender rather than the log.
                report(count == 0 ? "No config matches" : "Reloaded configs: " + count);
            } finally {
                // Cleared so later reports on this thread go to the logger again.
                logConsumer.remove();
            }
        };
        if (async) new Thread(task, "Config reload").start();
        else task.run();
    }

    /**
     * Config names starting with name, each with its paths starting with paths (null matches all).
     */
    public static synchronized Map<String, Set<String>> searchConfigs(String name, String paths) {
        // Sorted maps give sorted output; an empty prefix matches everything, as every string
        // starts with "".
        Map<String, Set<String>> found = new TreeMap<>();
        for (Holder h : configs.values()) if ((name == null || h.name.startsWith(name)) && (paths == null || h.path.startsWith(paths)))
            found.computeIfAbsent(h.name, k -> new TreeSet<>()).add(h.path);
        return found;
    }

    // Server: sends the sync values to the player that logged in
    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        JsonObject all = new JsonObject();
        synchronized (ConfigManager.class) {
            for (Map.Entry<String, Holder> c : configs.entrySet()) for (Entry e : c.getValue().entries) if (e.value.sync()) {
                if (!all.has(c.getKey())) all.add(c.getKey(), new JsonObject());
                // Prefers local so a value held aside is sent instead of one received from another
                // server.
                all.getAsJsonObject(c.getKey()).add(e.key, e.local != null ? e.local : current(e));
            }
        }
        if (!all.entrySet().isEmpty() && event.player instanceof EntityPlayerMP)
            channel.sendTo(new FMLProxyPacket(Unpooled.wrappedBuffer(all.toString().getBytes(StandardCharsets.UTF_8)), CHANNEL), (EntityPlayerMP) event.player);
    }

    // Client: uses the server's values until it disconnects, keeping its own aside
    @SubscribeEvent
    public void onPacket(FMLNetworkEvent.ClientCustomPacketEvent event) {
        // Payload is UTF-8 JSON: config id to an object of key to value.
        JsonObject all = new JsonParser().parse(event.packet.payload().toString(StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (ConfigManager.class) {
            for (Map.Entry<String, JsonElement> c : all.entrySet()) {
                Holder h = configs.get(c.getKey());
                if (h != null) for (Entry e : h.entries) {
                    JsonElement v = c.getValue().getAsJsonObject().get(e.key);
                    if (v == null || !e.value.sync()) continue;
                    // Keeps the first saved value if a second packet arrives; local is cleared so
                    // apply sets the field rather than storing into local.
                    JsonElement local = e.local != null ? e.local : current(e);
                    e.local = null;
                    apply(h, e, v, false);
                    e.local = local;
                }
            }
        }
    }

    @SubscribeEvent
    public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        synchronized (ConfigManager.class) {
            // Clears local before apply for the same reason; entries without a held value are left
            // as they are.
            for (Holder h : configs.values()) for (Entry e : h.entries) if (e.local != null) {
                JsonElement local = e.local;
                e.local = null;
                apply(h, e, local, false);
            }
        }
    }

    /**
     * Keys join category names and field names with "/", e.g. field speed in category Motion gives
     * "Motion/speed"; unannotated or non-static fields and unmarked nested classes are skipped.
     */
    private static void collect(Holder h, Class<?> c, String prefix) throws ReflectiveOperationException {
        for (Field f : c.getDeclaredFields()) {
            ConfigValue v = f.getAnnotation(ConfigValue.class);
            if (v == null || !Modifier.isStatic(f.getModifiers())) continue;
            Entry e = new Entry(h, prefix + f.getName(), f, v);
            h.comments.put(e.key, v.value());
            h.entries.add(e);
        }
        for (Class<?> nested : c.getDeclaredClasses()) {
            ConfigCategory cat = nested.getAnnotation(ConfigCategory.class);
            if (cat == null) continue;
            // The category value is checked as a path, so it may itself contain "/" and add
            // several levels.
            String key = prefix + (cat.value().isEmpty() ? nested.getSimpleName() : ConfigPaths.parse(cat.value()));
            h.comments.put(key, cat.comment());
            collect(h, nested, key + "/");
        }
    }

    private static void load(Holder h, boolean reload) {
        JsonObject json = null;
        // A read or parse failure returns early, so the file is not overwritten and fields keep
        // their values.
        if (h.file.exists()) try (Reader r = new InputStreamReader(new FileInputStream(h.file), StandardCharsets.UTF_8)) {
            json = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            report(h.id + ": cannot read " + h.file + ": " + message(e));
            return;
        }
        // No file means everything is missing, so save writes all current values.
        boolean missing = json == null;
        Map<Entry, JsonElement> bad = new HashMap<>();
        for (Entry e : h.entries) {
            JsonElement v = json;
            // Walks one level per key part; a non-object or absent node ends in null.
            for (String part : e.key.split("/")) v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(part) : null;
            if (v == null) missing = true;
            else if (!apply(h, e, v, reload)) bad.put(e, v);
        }
        // Written when new, or to add missing values; bad values are written back as the user left them
        if (missing) save(h, bad);
    }

    // Checks and sets one value; false (and a report naming it) when it is bad
    private static boolean apply(Holder h, Entry e, JsonElement v, boolean reload) {
        // Lazy values skip the mask, null and range checks and are stored as given.
        try {
            Object o = null;
            if (e.lazy == null) {
                String mask = e.value.inputMask();
                if (!mask.isEmpty() && v.isJsonPrimitive() && !v.getAsString().matches(mask)) throw new JsonParseException(v + " does not match " + mask);
                // A value of the wrong shape makes gson throw, which is reported below.
                o = gson.fromJson(v, e.field.getGenericType());
                if (o == null && (!e.value.allowNull() || e.field.getType().isPrimitive())) throw new JsonParseException("null is not allowed");
                // Example: min 0, max 10 and value 12 give "12 is out of range [0.0, 10.0]" and
                // false.
                if (o instanceof Number && (((Number) o).doubleValue() < e.value.min() || ((Number) o).doubleValue() > e.value.max()))
                    throw new JsonParseException(v + " is out of range [" + e.value.min() + ", " + e.value.max() + "]");
                // Re-serialised so the comparison with current uses one form, e.g. 5.0 read for an
                // int becomes 5.
                v = gson.toJsonTree(o, e.field.getGenericType());
            }
            // While a server's value is in use only the held own value changes; the field keeps
            // the server's.
            if (e.local != null) e.local = v;
            else if (!v.equals(current(e))) {
                // Still returns true, so the value is not treated as bad and the field keeps its
                // old value.
                if (reload && e.value.requireRestart()) report(h.id + ": " + e.key + " changes after a restart");
                else {
                    if (e.lazy != null) e.lazy.bind(e.token, v);
                    else e.field.set(null, o);
                    if (reload && e.onReload != null) e.onReload.invoke(null);
                }
            }
            return true;
        } catch (Throwable t) {
            report(h.id + ": " + e.key + ": " + message(t));
            return false;
        }
    }

    private static JsonElement current(Entry e) {
        try {
            // Lazy values keep their own JSON; other fields are serialised from their current
            // value.
            return e.lazy != null ? e.lazy.currentJson : gson.toJsonTree(e.field.get(null), e.field.getGenericType());
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Value order per entry: the bad text as read, then the held own value, then the field, so the
     * file never records a server's values.
     */
    private static void save(Holder h, Map<Entry, JsonElement> bad) {
        JsonObject root = new JsonObject();
        for (Entry e : h.entries) {
            JsonObject o = root;
            String[] parts = e.key.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                if (!o.has(parts[i])) o.add(parts[i], new JsonObject());
                o = o.getAsJsonObject(parts[i]);
            }
            JsonElement v = bad.get(e);
            o.add(parts[parts.length - 1], v != null ? v : e.local != null ? e.local : current(e));
        }
        StringBuilder sb = new StringBuilder();
        write(h, sb, root, "", "");
        try {
            // Creates parent folders for nested ids.
            h.file.getParentFile().mkdirs();
            Files.write(h.file.toPath(), sb.append('\n').toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            report(h.id + ": cannot write " + h.file + ": " + message(e));
        }
    }

    // Pretty JSON with "//" description lines, which the lenient reader skips
    private static void write(Holder h, StringBuilder sb, JsonObject obj, String prefix, String indent) {
        // Recurses only where some entry key lies under key + "/"; an object-valued entry is
        // written inline as one line.
        sb.append("{\n");
        for (Iterator<Map.Entry<String, JsonElement>> it = obj.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, JsonElement> en = it.next();
            String key = prefix + en.getKey(), in = indent + "    ", comment = h.comments.get(key);
            // A multi-line description becomes one "//" line per line.
            if (comment != null && !comment.isEmpty()) for (String line : comment.split("\n")) sb.append(in).append("// ").append(line).append('\n');
            // The key is written through gson so quotes and other special characters are escaped.
            sb.append(in).append(gson.toJson(new JsonPrimitive(en.getKey()))).append(": ");
            if (h.entries.stream().anyMatch(e -> e.key.startsWith(key + "/"))) write(h, sb, en.getValue().getAsJsonObject(), key + "/", in);
            else sb.append(gson.toJson(en.getValue()));
            sb.append(it.hasNext() ? ",\n" : "\n");
        }
        sb.append(indent).append('}');
    }

    private static void invoke(Holder h, Method m) {
        // Null loader or unloader is skipped; a failure is only reported, so reload goes on with
        // the next config.
        if (m != null) try {
            m.setAccessible(true);
            m.invoke(null);
        } catch (Throwable t) {
            report(h.id + ": " + m.getName() + ": " + message(t));
        }
    }

    private static void report(String msg) {
        // The sender's consumer wins on a reloading thread; elsewhere messages go to the logger as
        // warnings.
        Consumer<String> log = logConsumer.get();
        if (log != null) log.accept(msg);
        else LOGGER.warn(msg);
    }

    private static String message(Throwable t) {
        String s = "";
        // Joins the cause chain's messages, skipping any already contained: "a" caused by "b"
        // gives "a: b"; "a" caused by "a" gives "a".
        for (; t != null; t = t.getCause()) if (t.getMessage() != null && !s.contains(t.getMessage())) s += (s.isEmpty() ? "" : ": ") + t.getMessage();
        return s;
    }

    /**
     * One registered config: its file, its loader and unloader, and its values in declaration
     * order.
     */
    private static final class Holder {
        final String path, name, id;
        final File file;
        final Method loader, unloader;
        final List<Entry> entries = new ArrayList<>();
        // Descriptions of values and categories by key
        final Map<String, String> comments = new HashMap<>();

        Holder(String path, String name, File file, Method loader, Method unloader) {
            this.path = path;
            this.name = name;
            this.id = path.isEmpty() ? name : path + '/' + name;
            this.file = file;
            this.loader = loader;
            this.unloader = unloader;
        }
    }

    /**
     * One annotated field and how it is read, checked and written.
     */
    private static final class Entry {
        final String key;
        final Field field;
        final ConfigValue value;
        final Method onReload;
        final LazyConfigValue lazy;
        final TypeToken token;
        // While a server's values are in use: this side's own value
        JsonElement local;

        Entry(Holder h, String key, Field field, ConfigValue value) throws ReflectiveOperationException {
            this.key = key;
            this.field = field;
            this.value = value;
            field.setAccessible(true);
            // Looked up as a no-argument method declared by the field's own class; a missing name
            // throws out of registerConfig.
            onReload = value.onReload().isEmpty() ? null : field.getDeclaringClass().getDeclaredMethod(value.onReload());
            if (onReload != null) onReload.setAccessible(true);
            // The instance in the field at registration is the one bound from then on.
            lazy = field.getType() == LazyConfigValue.class ? (LazyConfigValue) field.get(null) : null;
            token = TypeToken.of(field.getGenericType());
            if (lazy != null) {
                lazy.setConfigPath(h.id + ':' + key);
                // Bound to its default at once so it has JSON before the file is read.
                lazy.bind(token, lazy.defaultValue);
            }
        }
    }
}
