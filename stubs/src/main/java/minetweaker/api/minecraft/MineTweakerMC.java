// Stand-in for MineTweaker's MineTweakerMC.
package minetweaker.api.minecraft;

import minetweaker.api.liquid.ILiquidStack;

import net.minecraftforge.fluids.FluidStack;

public class MineTweakerMC
{
    public static FluidStack getLiquidStack(ILiquidStack stack)
    {
        return stack == null ? null : (FluidStack) stack.getInternal();
    }
}
