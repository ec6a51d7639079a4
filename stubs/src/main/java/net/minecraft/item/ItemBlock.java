// Stand-in for the host class net.minecraft.item.ItemBlock.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    /** The block this item places. */
    public Block field_150939_a;
}
