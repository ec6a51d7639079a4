package example.config;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.objects.CustomStack;
import ml.luxinfine.config.objects.CustomStackList;
import ml.luxinfine.events.EventListener;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Names the gem and ore for ExampleConfig (which the library registers), edits and reloads its file; builds a stack list; shows its sync value. */
@Mod(modid = "ExampleConfig", name = "Example config", version = "1")
public class ExampleConfigMod {
    /**
     * These registry names are the ones the file and the stack lines refer to.
     */
    public static final Item GEM = new Item();
    public static final Block ORE = new Block();
    public static final List<String> LOG = new ArrayList<>();

    public ExampleConfigMod() {
        Item.field_150901_e.func_148756_a(4600, "exampleconfig:gem", GEM);
        Block.field_149771_c.func_148756_a(4601, "exampleconfig:ore", ORE);
    }

    static void log(String line) {
        LOG.add(line);
        // LOG is what ConfigHostTest searches. The printed line is only for reading by eye.
        System.out.println("[example.config] " + line);
    }

    /** Edits the file, reloads it and returns the text it had. */
    static String reload(UnaryOperator<String> edit) throws IOException {
        Path file = new File(Loader.instance().getConfigDir(), "ExampleConfig.json").toPath();
        // Read before editing, so the returned text is the file as written with defaults.
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        Files.write(file, edit.apply(text).getBytes(StandardCharsets.UTF_8));
        // Each reload message is logged. The out-of-range, unknown-item and restart lines the test
        // expects come from here.
        ConfigAPI.reloadConfig(c -> log(c.func_150260_c()), null, "ExampleConfig", false);
        return text;
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) throws IOException {
        // one value out of range, one unknown item, one value read only at start
        log("written " + reload(text -> text.replace("\"count\": 5", "\"count\": 11").replace("\"code\": \"abc\"", "\"code\": \"xyz\"")
                .replace("\"mode\": 1", "\"mode\": 2").replace("exampleconfig:gem", "exampleconfig:nothing").replace("\"lazy\": 7", "\"lazy\": 8")));
        // Expected: count 5, code xyz, mode 1, reward 2xexampleconfig:gem@3, lazy 8.
        log("count " + ExampleConfig.Limits.count + ", code " + ExampleConfig.Limits.code + ", mode " + ExampleConfig.mode
                + ", reward " + ExampleConfig.reward + ", lazy " + ExampleConfig.lazy.get());

        // stack lines good and bad, matching, stacks (the ore has no item form), removal, the list read back from both NBT forms
        List<String> errors = new ArrayList<>();
        CustomStackList list = new CustomStackList();
        list.setTag("drops");
        // The last two lines are bad: an unknown item and a non-numeric meta. Each adds an error
        // tagged [drops] instead of an entry.
        list.addItems(errors, new String[]{"exampleconfig:gem:3", "exampleconfig:ore:*", "exampleconfig:gem", "exampleconfig:nope", "exampleconfig:gem:x"});
        // ore:9 matches through the * meta. toMCStacks gives only the two gem entries.
        log("stacks " + errors + " gem:3 " + list.containsItem(new ItemStack(GEM, 1, 3)) + " gem:1 " + list.containsItem(new ItemStack(GEM, 1, 1))
                + " ore:9 " + list.containsBlock(ORE, 9) + " entry " + list.containsItem(CustomStack.parseItemStack("exampleconfig:gem:3", null))
                + " block " + new CustomStackList(new Block[]{ORE}).containsBlock(ORE, 1) + " " + list.toMCStacks());
        // Removing a plain gem removes one entry, the meta-less gem. Both the full and the sync
        // NBT forms read back the same two lines.
        log("removed " + list.removeItems(new ItemStack[]{new ItemStack(GEM)}) + " " + CustomStackList.readFromNBT(list.writeToNBT()).toStringList()
                + CustomStackList.readFromNBT(list.writeSync()).toStringList());
    }

    /** Registered by the library. While the player is logged in, a reload keeps the server's power until the client disconnects. */
    @EventListener
    public static class Session {
        @SubscribeEvent
        public void onLogin(PlayerEvent.PlayerLoggedInEvent event) throws IOException {
            // Captured first, because the text to replace must hold the value from before the
            // reload.
            int power = ExampleConfig.power;
            reload(text -> text.replace("\"power\": " + power, "\"power\": " + (power + 10)));
            // Still logs 10: a reload during the session keeps the server's value.
            log("logged in, power " + ExampleConfig.power);
        }

        @SubscribeEvent
        public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
            log("disconnected, power " + ExampleConfig.power);
        }
    }
}
