// Stand-in for the host class net.minecraft.init.Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = (Block) Block.field_149771_c.func_82594_a("minecraft:air");
}
