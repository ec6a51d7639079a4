// Stand-in for the host class net.minecraft.entity.EntityLivingBase.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public EntityLivingBase(World world) {
        super(world);
    }

    /** 0 the held item, 1-4 the armour. */
    public abstract ItemStack func_71124_b(int slot);
}
