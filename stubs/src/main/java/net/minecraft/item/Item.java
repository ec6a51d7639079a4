// Stand-in for the host class net.minecraft.item.Item.
package net.minecraft.item;

import net.minecraft.util.RegistryNamespaced;

public class Item {
    /** Items by registry name ("modid:name"). */
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    public int maxStackSize = 64;
    public boolean hasSubtypes;

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }
}
