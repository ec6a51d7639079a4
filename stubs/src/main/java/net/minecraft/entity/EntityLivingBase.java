// Stand-in for the host class net.minecraft.entity.EntityLivingBase.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private float health = 20;

    public EntityLivingBase(World world) {
        super(world);
    }

    public float func_110143_aJ() {
        return health;
    }

    /** attackEntityFrom: the damage comes off the health, down to 0 */
    public boolean func_70097_a(DamageSource source, float amount) {
        // The host also applies armour and the hurt cooldown.
        health = Math.max(health - amount, 0);
        return true;
    }

    /** 0 the held item, 1-4 the armour. */
    public abstract ItemStack func_71124_b(int slot);
}
