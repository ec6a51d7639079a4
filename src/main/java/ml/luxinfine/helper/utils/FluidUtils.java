/*
 * Reads fluid data from item stacks and fluids. It tries the item's own IFluidContainerItem
 * interface first and falls back to Forge's FluidContainerRegistry for items that don't implement
 * it.
 */
package ml.luxinfine.helper.utils;

import java.util.Optional;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;

import team.luxinfine.helper.configrules.MessageStrings;

public class FluidUtils {

    public static String getFluidName(Fluid fluid){
        // A null fluid gives MessageStrings.EMPTY_TEXT. A fluid with a block takes its name from
        // the block's func_149732_F; any other fluid uses its own localized name.
        return fluid == null ? MessageStrings.EMPTY_TEXT : fluid.getBlock() == null ? fluid.getLocalizedName() : fluid.getBlock().func_149732_F();
    }

    public static Optional<FluidStack> getFluidFromItem(ItemStack item){
        Item it;
        if(item != null && (it = item.func_77973_b()) instanceof IFluidContainerItem){
            FluidStack fluid = ((IFluidContainerItem) it).getFluid(item);
            // A null stack, a zero or negative amount or a missing fluid all become
            // Optional.empty, so callers only ever get a fluid with a positive amount. The
            // registry path below applies the same filter.
            return fluid == null || fluid.amount <= 0 || fluid.getFluid() == null ? Optional.empty() : Optional.of(fluid);
        }
        FluidStack fluid = FluidContainerRegistry.getFluidForFilledItem(item);
        return fluid == null || fluid.amount <= 0 || fluid.getFluid() == null ? Optional.empty() : Optional.of(fluid);
    }

    public static int getContainerCapacity(ItemStack stack){
        Item it;
        if(stack != null && (it = stack.func_77973_b()) instanceof IFluidContainerItem){
            return ((IFluidContainerItem) it).getCapacity(stack);
        }
        // A null stack also lands here and is passed straight to the registry.
        return FluidContainerRegistry.getContainerCapacity(stack);
    }

    public static boolean isFluidContainer(ItemStack stack){
        // A null stack counts as no container before either check runs.
        if(stack == null) return false;
        return stack.func_77973_b() instanceof IFluidContainerItem || FluidContainerRegistry.isContainer(stack);
    }

}
