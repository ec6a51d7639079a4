package team.luxinfine.helper.configrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.internal.LazyConfigValue;
import ml.luxinfine.config.objects.CustomClassList;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

/** ConfigManager without the host: checks, reload reports, lazy values, sync, rules. */
public class ConfigManagerTest {
    static final Item GEM = new Item();
    static final Block ORE = new Ore();
    static File dir;

    static class Ore extends Block {}

    static class Classes extends CustomClassList {}

    @BeforeClass
    public static void setUp() throws Exception {
        dir = Files.createTempDirectory("configs").toFile();
        Loader.instance().setConfigDir(dir);
        Item.field_150901_e.func_148756_a(4700, "cmt:gem", GEM);
        Block.field_149771_c.func_148756_a(4701, "cmt:ore", ORE);
        ConfigAPI.registerAdapter(Block.class, new BlockConfigRule(), false);
        ConfigAPI.registerAdapter(Item.class, new ItemConfigRule(), false);
        ConfigAPI.registerAdapter(ItemStack.class, new ItemStackConfigRule(), true);
        ConfigAPI.registerAdapter(CustomClassList.class, new CustomClassListConfigRule(), true);
    }

    public static class Values {
        @ConfigValue(value = "Letters", inputMask = "[a-z]+")
        public static String code = "abc";
        @ConfigValue("Not null")
        public static String name = "n";
        @ConfigValue(value = "Nullable", allowNull = true)
        public static String note = "x";
        @ConfigValue("Block")
        public static Block block = ORE;
        @ConfigValue("Stack")
        public static ItemStack stack = new ItemStack(GEM, 1, 0);
        @ConfigValue(value = "Watched", onReload = "reloaded")
        public static int watched = 1;
        static int loads, unloads;

        static void reloaded() {
            ConfigAPI.log("watched is now %s", new Object[]{watched});
        }

        static void load() {
            loads++;
        }

        static void unload() {
            unloads++;
        }
    }

    public static class Lazy {
        @ConfigValue("Lazy block")
        public static LazyConfigValue<Block> block = ConfigAPI.lazy("\"cmt:ore\"");
        @ConfigValue("Lazy number")
        public static LazyConfigValue<Integer> number = ConfigAPI.lazy("7");
    }

    public static class Synced {
        @ConfigValue(value = "From the server", sync = true)
        public static int power = 10;
        @ConfigValue("Own")
        public static int own = 1;
    }

    @Config(value = "server", side = Config.ConfigSide.SERVER)
    public static class ServerOnly {}

    public static class Empty {}

    /** Edits the config's file, reloads it and returns what the sender got. */
    static String reload(String path, String name, Consumer<JsonObject> edit, boolean async) throws Exception {
        File file = new File(dir, path + "/" + name + ".json");
        JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(json);
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        List<String> got = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        ConfigAPI.reloadConfig(c -> {
            got.add(c.func_150260_c());
            if (c.func_150260_c().startsWith("Reloaded")) done.countDown();
        }, path, name, async);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return String.join("\n", got);
    }

    @Test
    public void badValuesAreReportedAndKeptGoodOnesChange() throws Exception {
        assertTrue(ConfigAPI.registerConfig(Values.class, "tests", "values", Values.class.getDeclaredMethod("load"), Values.class.getDeclaredMethod("unload"), "test"));
        assertFalse(ConfigAPI.registerConfig(Values.class, "tests", "values", null, null, "test"));
        String report = reload("tests", "values", json -> {
            json.addProperty("code", "ABC");
            json.add("name", JsonNull.INSTANCE);
            json.add("note", JsonNull.INSTANCE);
            json.addProperty("block", "cmt:none");
            json.getAsJsonObject("stack").addProperty("nbt", "{bad");
            json.addProperty("watched", 2);
        }, false);
        assertEquals("abc", Values.code);
        assertEquals("n", Values.name);
        assertNull(Values.note);
        assertSame(ORE, Values.block);
        assertNull(Values.stack.field_77990_d);
        assertEquals(2, Values.watched);
        assertEquals(2, Values.loads);
        assertEquals(1, Values.unloads);
        for (String part : new String[]{"tests/values: code: \"ABC\" does not match [a-z]+", "tests/values: name: null is not allowed",
                "tests/values: block:", "cmt:none", "tests/values: stack:", "watched is now 2"})
            assertTrue(report, report.contains(part));
    }

    @Test
    public void pathsSidesSearchAndLog() {
        assertThrows(IllegalStateException.class, () -> ConfigAPI.log("outside", new Object[0]));
        assertThrows(IllegalArgumentException.class, () -> ConfigAPI.registerConfig(Synced.class, "a//b", "x", null, null, "test"));
        assertThrows(IllegalArgumentException.class, () -> ConfigAPI.registerConfig(Synced.class, "../x", "x", null, null, "test"));
        assertFalse(ConfigAPI.registerConfig(ServerOnly.class, "search", "server", null, null, "test"));
        assertTrue(ConfigAPI.registerConfig(Empty.class, "search", "alpha", null, null, "test"));
        assertTrue(ConfigAPI.registerConfig(Empty.class, "search/deep", "alpha2", null, null, "test"));
        Map<String, Set<String>> expected = new TreeMap<>();
        expected.put("alpha", new TreeSet<>(Collections.singleton("search")));
        expected.put("alpha2", new TreeSet<>(Collections.singleton("search/deep")));
        assertEquals(expected, ConfigAPI.searchConfigs("alp", "search"));
        assertEquals(Collections.emptyMap(), ConfigAPI.searchConfigs("server", null));
    }

    @Test
    public void lazyValuesKeepTheLastGoodValueOrTheDefault() throws Exception {
        assertTrue(ConfigAPI.registerConfig(Lazy.class, "tests", "lazy", null, null, "test"));
        assertEquals(7, (int) Lazy.number.get());
        reload("tests", "lazy", json -> {
            json.addProperty("block", "cmt:none");
            json.addProperty("number", "seven");
        }, true);
        assertSame(ORE, Lazy.block.get());
        assertEquals(7, (int) Lazy.number.get());
    }

    @Test
    public void syncValuesFollowTheServerWhileConnected() throws Exception {
        assertTrue(ConfigAPI.registerConfig(Synced.class, "tests", "synced", null, null, "test"));
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(new EntityPlayerMP(null, null)));
        reload("tests", "synced", json -> {
            json.addProperty("power", 20);
            json.addProperty("own", 2);
        }, false);
        assertEquals(10, Synced.power);
        assertEquals(2, Synced.own);
        FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        assertEquals(20, Synced.power);
    }

    @Test
    public void rulesCoverSubclassesUnlessStrict() {
        assertEquals("\"cmt:ore\"", ConfigAPI.getParser().toJson(ORE));
        assertEquals("[\"a.B\"]", ConfigAPI.getParser().toJson(new CustomClassList(new String[]{"a.B"})));
        assertFalse(ConfigAPI.getParser().toJsonTree(new Classes()).isJsonArray());
    }
}
