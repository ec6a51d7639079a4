// Stand-in for the host class: registered dimension ids.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

public class DimensionManager {
    private static final Map<Integer, Integer> dimensions = new HashMap<>();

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
}
