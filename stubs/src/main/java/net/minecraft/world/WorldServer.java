// Stand-in for the host class: a server world.
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer(int dimension) {
        super(dimension, false);
    }
}
