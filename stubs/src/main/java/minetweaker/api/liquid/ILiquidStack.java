// Stand-in for MineTweaker's ILiquidStack.
package minetweaker.api.liquid;

public interface ILiquidStack
{
    /** The wrapped game object (a FluidStack). */
    Object getInternal();
}
