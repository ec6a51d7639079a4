// Stand-in for the host class: registered dimension ids and the server's loaded worlds.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldServer;

public class DimensionManager {
    private static final Map<Integer, Integer> dimensions = new HashMap<>();
    private static final Map<Integer, WorldServer> worlds = new HashMap<>();

    static {
        registerDimension(0, 0);
        registerDimension(-1, -1);
        registerDimension(1, 1);
    }

    public static void registerDimension(int id, int providerType) {
        dimensions.put(id, providerType);
    }

    public static boolean isDimensionRegistered(int dim) {
        return dimensions.containsKey(dim);
    }

    /** The server's loaded world of the dimension, or null. */
    public static WorldServer getWorld(int id) {
        return worlds.get(id);
    }

    public static void setWorld(int id, WorldServer world) {
        worlds.put(id, world);
    }
}
