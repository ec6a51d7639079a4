// Stand-in for the host class net.minecraft.entity.item.EntityItem.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        this.stack = stack;
    }

    /**
     * Gives null for no stack; Minecraft substitutes stone.
     */
    public ItemStack func_92059_d() { return stack; }
}
