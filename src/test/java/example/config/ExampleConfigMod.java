package example.config;

import cpw.mods.fml.common.Mod;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/** Registers the gem and ore that ExampleConfig names; the library registers the config itself. */
@Mod(modid = "ExampleConfig", name = "Example config", version = "1")
public class ExampleConfigMod {
    public static final Item GEM = new Item();
    public static final Block ORE = new Block();

    public ExampleConfigMod() {
        Item.field_150901_e.func_148756_a(4600, "exampleconfig:gem", GEM);
        Block.field_149771_c.func_148756_a(4601, "exampleconfig:ore", ORE);
    }
}
