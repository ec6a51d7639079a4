// Stand-in for the host class net.minecraft.block.Block.
package net.minecraft.block;

import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;

public class Block {
    /** Blocks by registry name ("modid:name"); air is registered first. */
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();

    static {
        // Only air is registered, while vanilla registers all its own blocks.
        field_149771_c.func_148756_a(0, "minecraft:air", new Block().func_149663_c("air"));
    }

    public String unlocalizedName = "";

    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_149732_F() {
        return StatCollector.func_74838_a("tile." + unlocalizedName + ".name");
    }
}
