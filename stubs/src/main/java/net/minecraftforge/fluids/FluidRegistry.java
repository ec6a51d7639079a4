// Stand-in for the host class: fluids by name and id (water 1, lava 2).
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class FluidRegistry {
    private static final Map<String, Fluid> fluids = new HashMap<>();
    private static final Map<String, Integer> ids = new HashMap<>();
    private static final Map<Integer, Fluid> byId = new HashMap<>();

    /**
     * Unlike Forge, no block is set on WATER or LAVA here.
     */
    public static final Fluid WATER = new Fluid("water");
    public static final Fluid LAVA = new Fluid("lava");

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /** False if a fluid of that name is already registered. */
    public static boolean registerFluid(Fluid fluid) {
        if (fluids.containsKey(fluid.getName())) return false;
        int id = ids.size() + 1;
        fluids.put(fluid.getName(), fluid);
        ids.put(fluid.getName(), id);
        byId.put(id, fluid);
        return true;
    }

    public static Fluid getFluid(int id) {
        return byId.get(id);
    }

    public static int getFluidID(String name) {
        return ids.getOrDefault(name, -1);
    }

    /** The fluid whose block this is, or null. */
    public static Fluid lookupFluidForBlock(Block block) {
        if (block == null) return null;
        for (Fluid f : fluids.values())
            if (f.getBlock() == block) return f;
        return null;
    }
}
