// Stand-in for the host class: items registered as filled and empty fluid containers.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Filled and empty container pairs kept in a list and matched by item and damage; a filled
 * container already registered is added again, where Forge refuses it.
 */
public class FluidContainerRegistry {
    private static final List<FluidContainerData> containers = new ArrayList<>();

    public static class FluidContainerData {
        public final FluidStack fluid;
        public final ItemStack filledContainer, emptyContainer;

        public FluidContainerData(FluidStack fluid, ItemStack filledContainer, ItemStack emptyContainer) {
            this.fluid = fluid;
            this.filledContainer = filledContainer;
            this.emptyContainer = emptyContainer;
        }
    }

    public static boolean registerFluidContainer(FluidStack fluid, ItemStack filledContainer, ItemStack emptyContainer) {
        return containers.add(new FluidContainerData(fluid.copy(), filledContainer, emptyContainer));
    }

    private static boolean same(ItemStack registered, ItemStack stack) {
        return registered != null && stack != null && registered.func_77973_b() == stack.func_77973_b() && registered.func_77960_j() == stack.func_77960_j();
    }

    /** A copy of the fluid in a registered filled container, null otherwise. */
    public static FluidStack getFluidForFilledItem(ItemStack container) {
        for (FluidContainerData d : containers)
            if (same(d.filledContainer, container)) return d.fluid.copy();
        return null;
    }

    /** The amount a registered container holds when full, 0 for anything else. */
    public static int getContainerCapacity(ItemStack container) {
        for (FluidContainerData d : containers)
            if (same(d.filledContainer, container) || same(d.emptyContainer, container)) return d.fluid.amount;
        return 0;
    }

    public static boolean isContainer(ItemStack container) {
        for (FluidContainerData d : containers)
            if (same(d.filledContainer, container) || same(d.emptyContainer, container)) return true;
        return false;
    }
}
