// Stand-in for the host class: a server world; it registers itself for its dimension.
package net.minecraft.world;

import net.minecraftforge.common.DimensionManager;

public class WorldServer extends World {
    public WorldServer(int dimension) {
        super(dimension, false);
        DimensionManager.setWorld(dimension, this);
    }
}
