/*
 * Tests ConfigAPI without the game host. Registration writes a JSON file under the loader's config
 * folder, and a reload reads that file back. Adapters for Block, Item, ItemStack and
 * CustomClassList map game objects to JSON. Values holds the annotated fields: load and unload
 * append to calls, and reloaded logs through ConfigAPI.log. asyncReload gives every field in the
 * file a bad or new value, then checks what was kept and reported.
 */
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

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.internal.LazyConfigValue;
import ml.luxinfine.config.objects.CustomClassList;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

/** ConfigManager without the host: checks, reload reports, lazy values, paths, search, rules. */
public class ConfigManagerTest {
    static final Item GEM = new Item();
    static final Block ORE = new Ore();
    static File dir;

    static class Ore extends Block {}

    static class Classes extends CustomClassList {}

    @BeforeClass
    public static void setUp() throws Exception {
        dir = Loader.instance().getConfigDir();
        // The old file is removed so that registration writes fresh defaults instead of reading
        // values left by an earlier run.
        new File(dir, "tests/values.json").delete();
        // GEM and ORE are registered under the names cmt:gem and cmt:ore. The stack default, the
        // block rule and lazyBlock depend on these names.
        Item.field_150901_e.func_148756_a(4700, "cmt:gem", GEM);
        Block.field_149771_c.func_148756_a(4701, "cmt:ore", ORE);
        // false lets a rule also serve subclasses, so Ore serializes as a Block. true keeps the
        // CustomClassList rule off Classes (see rulesCoverSubclassesUnlessStrict).
        ConfigAPI.registerAdapter(Block.class, new BlockConfigRule(), false);
        ConfigAPI.registerAdapter(Item.class, new ItemConfigRule(), false);
        ConfigAPI.registerAdapter(ItemStack.class, new ItemStackConfigRule(), true);
        ConfigAPI.registerAdapter(CustomClassList.class, new CustomClassListConfigRule(), true);
    }

    public static class Values {
        @ConfigValue(inputMask = "[a-z]+")
        public static String code = "abc";
        @ConfigValue
        public static String name = "n";
        @ConfigValue(allowNull = true)
        public static String note = "x";
        @ConfigValue
        public static Block block = ORE;
        @ConfigValue
        public static ItemStack stack = new ItemStack(GEM, 1, 0);
        /**
         * reloaded runs during the reload, which is why its ConfigAPI.log call succeeds. Outside a
         * reload, log throws.
         */
        @ConfigValue(onReload = "reloaded")
        public static int watched = 1;
        @ConfigValue
        public static LazyConfigValue<Block> lazyBlock = ConfigAPI.lazy("\"cmt:ore\"");
        @ConfigValue
        public static LazyConfigValue<Integer> lazyNumber = ConfigAPI.lazy("7");
        static String calls = "";

        static void reloaded() {
            ConfigAPI.log("watched is now %s", new Object[]{watched});
        }

        static void load() {
            calls += "load ";
        }

        static void unload() {
            calls += "unload ";
        }
    }

    @Config(value = "server", side = Config.ConfigSide.SERVER)
    public static class ServerOnly {}

    public static class Empty {}

    /** Bad values reported and kept, good ones set; lazy: last good value or default. */
    @Test
    public void asyncReload() throws Exception {
        File file = new File(dir, "tests/values.json");
        // The first registration returns true and calls load. Registering the same folder and name
        // again returns false.
        assertTrue(ConfigAPI.registerConfig(Values.class, "tests", "values", Values.class.getDeclaredMethod("load"), Values.class.getDeclaredMethod("unload"), "test"));
        assertFalse(ConfigAPI.registerConfig(Values.class, "tests", "values", null, null, "test"));
        assertEquals(7, (int) Values.lazyNumber.get());

        // The file written at registration is read back. Each field then gets a test value: a mask
        // miss, nulls, an unknown block, broken NBT, a new int and bad lazy values.
        JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        json.addProperty("code", "ABC");
        json.add("name", JsonNull.INSTANCE);
        json.add("note", JsonNull.INSTANCE);
        json.addProperty("block", "cmt:none");
        json.getAsJsonObject("stack").addProperty("nbt", "{bad");
        json.addProperty("watched", 2);
        json.addProperty("lazyBlock", "cmt:none");
        json.addProperty("lazyNumber", "seven");
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        // The reporter can run off the test thread, so its lines go into a StringBuffer. The
        // latch, released by the "Reloaded" line, waits for the end and makes the text visible.
        StringBuffer got = new StringBuffer();
        CountDownLatch done = new CountDownLatch(1);
        ConfigAPI.reloadConfig(c -> {
            got.append(c.func_150260_c()).append('\n');
            if (c.func_150260_c().startsWith("Reloaded")) done.countDown();
        }, "tests", "values", true);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        // Rejected values keep their old ones: code fails the mask and name forbids null, while
        // note allows null. The unknown block keeps ORE, and the broken NBT leaves a stack with no
        // tag.
        assertEquals("abc", Values.code);
        assertEquals("n", Values.name);
        assertNull(Values.note);
        assertSame(ORE, Values.block);
        assertNull(Values.stack.field_77990_d);
        assertEquals(2, Values.watched);
        // A bad lazy value keeps its last good value: ORE and 7.
        assertSame(ORE, Values.lazyBlock.get());
        assertEquals(7, (int) Values.lazyNumber.get());
        // A reload unloads and then loads again, after the first load.
        assertEquals("load unload load ", Values.calls);
        String report = got.toString();
        // Each report line starts with the folder, the name and the field. The watched line comes
        // from reloaded.
        for (String part : new String[]{"tests/values: code: \"ABC\" does not match [a-z]+", "tests/values: name: null is not allowed",
                "tests/values: block:", "cmt:none", "tests/values: stack:", "watched is now 2"})
            assertTrue(report, report.contains(part));
    }

    @Test
    public void pathsSidesSearchAndLog() {
        // A folder that climbs with .. is refused, and the SERVER-side class isn't registered
        // here.
        assertThrows(IllegalStateException.class, () -> ConfigAPI.log("outside", new Object[0]));
        assertThrows(IllegalArgumentException.class, () -> ConfigAPI.registerConfig(Empty.class, "../x", "x", null, null, "test"));
        assertFalse(ConfigAPI.registerConfig(ServerOnly.class, "search", "server", null, null, "test"));
        assertTrue(ConfigAPI.registerConfig(Empty.class, "search", "alpha", null, null, "test"));
        assertTrue(ConfigAPI.registerConfig(Empty.class, "search/deep", "alpha2", null, null, "test"));
        // A search for "alp" finds both names, including the one in the subfolder, and maps each
        // name to its folders.
        assertEquals("{alpha=[search], alpha2=[search/deep]}", ConfigAPI.searchConfigs("alp", "search").toString());
    }

    @Test
    public void rulesCoverSubclassesUnlessStrict() {
        assertEquals("\"cmt:ore\"", ConfigAPI.getParser().toJson(ORE));
        // Classes is a subclass of CustomClassList, whose rule is strict, so it isn't written as a
        // JSON array.
        assertFalse(ConfigAPI.getParser().toJsonTree(new Classes()).isJsonArray());
    }
}
