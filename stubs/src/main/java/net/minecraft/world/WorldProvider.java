// Stand-in for the host class: what kind of dimension a world is.
package net.minecraft.world;

public class WorldProvider {
    /** dimensionId */
    public int field_76574_g;
}
