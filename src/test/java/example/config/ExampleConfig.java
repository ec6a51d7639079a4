/*
 * Declares the example mod's settings as annotated static fields. They cover a category holding a
 * range-checked int and a mask-checked string, a nullable string, an int read only at start, an
 * item stack, a block, a class list, a lazily parsed integer, and an int whose server value is
 * used by clients. The initial values are the defaults that the file is written with.
 */
package example.config;

import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.api.ConfigCategory;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.internal.LazyConfigValue;
import ml.luxinfine.config.objects.CustomClassList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

@Config("ExampleConfig")
public class ExampleConfig {
    @ConfigCategory(comment = "Limits of the example")
    public static class Limits {
        /**
         * The mod edits this to 11 to produce the out-of-range message, after which count still
         * reads 5.
         */
        @ConfigValue(value = "How many, 0 to 10", min = 0, max = 10)
        public static int count = 5;
        @ConfigValue(value = "Lower-case letters", inputMask = "[a-z]+")
        public static String code = "abc";
    }

    @ConfigValue(value = "A note, may be null", allowNull = true)
    public static String note = null;
    @ConfigValue(value = "Read only at start", requireRestart = true)
    public static int mode = 1;
    @ConfigValue("The reward")
    public static ItemStack reward = new ItemStack(ExampleConfigMod.GEM, 2, 3);
    @ConfigValue("The block to mine")
    public static Block target = ExampleConfigMod.ORE;
    @ConfigValue("Classes to skip")
    public static CustomClassList skipped = new CustomClassList(new String[]{"java.lang.String"});
    @ConfigValue("Parsed on first use")
    public static LazyConfigValue<Integer> lazy = ConfigAPI.lazy("7");
    @ConfigValue(value = "The server's value is used by its clients", sync = true)
    public static int power = 10;
}
