/*
 * Holds one mixer recipe: an item input, an input fluid, an output stack and an output fluid.
 * RecipeBase reads these through the four overridden getters.
 */
package example.nei;

import ml.luxinfine.helper.recipes.InputStack;
import ml.luxinfine.helper.recipes.RecipeBase;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** One input and a fluid make an item and a fluid. */
public class MixRecipe extends RecipeBase
{
	final InputStack input;
	final FluidStack fluidIn, fluidOut;
	final ItemStack output;

	public MixRecipe(InputStack input, FluidStack fluidIn, ItemStack output, FluidStack fluidOut)
	{
		this.input = input;
		this.fluidIn = fluidIn;
		this.output = output;
		// fluidOut may be null; the second recipe in ExampleNEIMod passes null for it.
		this.fluidOut = fluidOut;
	}

	@Override
	protected InputStack getInputStack()
	{
		return input;
	}

	@Override
	protected FluidStack getInputFluid()
	{
		return fluidIn;
	}

	@Override
	protected ItemStack getOutputStack()
	{
		return output;
	}

	@Override
	protected FluidStack getOutputFluid()
	{
		return fluidOut;
	}
}
