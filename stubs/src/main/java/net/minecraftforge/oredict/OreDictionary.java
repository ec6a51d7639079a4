// Stand-in for the host class: item stacks registered under ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary {
    private static final Map<String, List<ItemStack>> ores = new HashMap<>();

    public static void registerOre(String name, ItemStack stack) {
        ores.computeIfAbsent(name, k -> new ArrayList<>()).add(stack.func_77946_l());
    }

    /** The stacks registered under name, an empty list for an unknown name. */
    public static List<ItemStack> getOres(String name) {
        return ores.getOrDefault(name, new ArrayList<>());
    }
}
