// Stand-in for the host interface: an item that holds fluid in its stack.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;

public interface IFluidContainerItem {
    FluidStack getFluid(ItemStack container);

    int getCapacity(ItemStack container);
}
