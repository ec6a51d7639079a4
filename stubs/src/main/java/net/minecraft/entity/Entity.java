// Stand-in for the host class net.minecraft.entity.Entity.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z, field_70125_A;
    public float field_70129_M;
    public World field_70170_p;
    public int field_71093_bK;
    public boolean isDead;

    /**
     * Sets only world and dimension; Minecraft's also assigns an entity id.
     */
    public Entity(World world) {
        field_70170_p = world;
        if (world != null) field_71093_bK = world.field_73011_w.field_76574_g;
    }

    public boolean func_70089_S() { return !isDead; }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
