/*
 * Mutable holder for a fluid shown in a tank at x, y with a size, a capacity and a tooltip flag
 * that starts on.
 */
package ml.luxinfine.helper.jei;

import net.minecraftforge.fluids.FluidStack;

public class PositionedFluidTank
{
	public FluidStack fluidStack;
	public int capacity, x, y, width, height;
	public boolean displayTooltip = true;
	
	public PositionedFluidTank(FluidStack fluidStack, int capacity, int x, int y, int width, int height)
	{
		this.fluidStack = fluidStack;
		this.capacity = capacity;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Returns this for chaining after the constructor.
	 */
	public PositionedFluidTank setDisplayTooltips(boolean enable)
	{
		this.displayTooltip = enable;
		return this;
	}
}
