/*
 * Adapts RecipeBase recipes to the viewer's display and lookup calls. Subclasses supply getRecipes
 * and override registerNEISlots with slot coordinates, and addPositionStacks then pairs recipe
 * inputs and outputs with those points by index. The load methods filter getRecipes by handler id,
 * by fluid or by item, and pass each match to addCacheRecipe. Ids they don't handle go to the
 * JEIHandler superclass.
 */
package ml.luxinfine.helper.jei;

import codechicken.nei.PositionedStack;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import ml.luxinfine.helper.recipes.InputStack;
import ml.luxinfine.helper.recipes.RecipeBase;
import ml.luxinfine.helper.utils.ItemUtils;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import team.luxinfine.helper.configrules.NeiStrings;

public abstract class JEIRecipeHandler<Recipe extends RecipeBase> extends JEIHandler<Recipe>
{
	public JEIRecipeHandler(int width, int height, int shiftX, int shiftY)
	{
		super(width, height, shiftX, shiftY);
	}
	
	public JEIRecipeHandler(int width, int height, int shiftY)
	{
		super(width, height, shiftY);
	}
	
	public JEIRecipeHandler(int shiftY)
	{
		super(shiftY);
	}
	
	public JEIRecipeHandler()
	{
		
	}
	
	/**
	 * This default adds no points, so nothing is placed until a subclass fills both lists; point i
	 * in each list is the slot for input or output i.
	 */
	protected void registerNEISlots(List<Point> input, List<Point> output)
	{
	
	}
	
	@Override
	protected void addPositionStacks(List<PositionedStack> stacks_in, List<PositionedStack> stacks_out, Recipe recipe)
	{
		List<Point> in_points = new ArrayList<>();
		List<Point> out_points = new ArrayList<>();
		registerNEISlots(in_points, out_points);
		
		List<InputStack> inList = recipe.getInputStacks();
		// Only the shorter list is walked, so with 3 inputs and 2 points the third input is not
		// shown. Empty inputs keep their index, which leaves their slot blank.
		for (int i = 0; i < Math.min(inList.size(), in_points.size()); i++)
		{
			InputStack input = inList.get(i);
			if (!input.isEmpty())
			{
				stacks_in.add(new PositionedStack(
						input.getInputs(),
						in_points.get(i).x, in_points.get(i).y));
				
			}
		}
		
		List<ItemStack> outList = recipe.getOutputStacks();
		for (int i = 0; i < Math.min(out_points.size(), outList.size()); i++)
		{
			ItemStack output = outList.get(i);
			if (output != null)
			{
				stacks_out.add(new PositionedStack(output,
						out_points.get(i).x, out_points.get(i).y));
				
			}
		}
	}
	
	public abstract List<Recipe> getRecipes();
	
	@Override
	public void loadCraftingRecipes(String outputId, Object[] results)
	{
		// There are three cases. The handler's own id lists every recipe. The fluid id with
		// exactly one FluidStack lists recipes producing an equal fluid. Any other id goes to the
		// superclass.
		if (outputId.equals(getHandlerId()))
			for (Recipe recipe : getRecipes())
				addCacheRecipe(recipe);
		else
			if (NeiStrings.FLUID_RECIPE_ID.equals(outputId) && results.length == 1 && results[0] instanceof FluidStack)
				for (Recipe recipe : getRecipes())
				{
					if (recipe.getOutputFluids().stream().anyMatch(fluidStack
							-> fluidStack.isFluidEqual((FluidStack) results[0])))
						addCacheRecipe(recipe);
				}
			else
				super.loadCraftingRecipes(outputId, results);
	}
	
	/**
	 * Each recipe is added at most once. An item match jumps to the next recipe through the
	 * labelled continue. The fluid check runs only when no item matched and the stack's block maps
	 * to a fluid, and break stops it at the first matching fluid.
	 */
	public void loadCraftingRecipes(ItemStack result)
	{
		Fluid fluid = getFluidFromItem(result);
		out:
		for (Recipe recipe : getRecipes())
		{
			for (ItemStack stack : recipe.getOutputStacks())
				if (ItemUtils.isItemEqual(result, stack, true, false))
				{
					addCacheRecipe(recipe);
					continue out;
				}
			
			if (fluid != null)
				for (FluidStack stack : recipe.getOutputFluids())
					if (stack.getFluid() == fluid)
					{
						addCacheRecipe(recipe);
						break;
					}
		}
	}
	
	@Override
	public void loadUsageRecipes(String inputId, Object[] ingredients)
	{
		// The usage side of a fluid lookup compares Fluid objects by identity, so amounts play no
		// part; break keeps each recipe from being added twice.
		if (NeiStrings.FLUID_RECIPE_ID.equals(inputId) && ingredients.length == 1 && ingredients[0] instanceof FluidStack)
		{
			Fluid fluid = ((FluidStack) ingredients[0]).getFluid();
			
			for (Recipe recipe : getRecipes())
				for (FluidStack stack : recipe.getInputFluids())
					if (stack.getFluid() == fluid)
					{
						addCacheRecipe(recipe);
						break;
					}
			
		}
		else
			super.loadUsageRecipes(inputId, ingredients);
	}
	
	/**
	 * This mirrors the output search, but it tests input stacks through canUseStack and checks
	 * fluid inputs only when no item input accepted the ingredient.
	 */
	public void loadUsageRecipes(ItemStack ingredient)
	{
		Fluid fluid = getFluidFromItem(ingredient);
		out:
		for (Recipe recipe : getRecipes())
		{
			for (InputStack stack : recipe.getInputStacks())
				if (stack.canUseStack(ingredient))
				{
					addCacheRecipe(recipe);
					continue out;
				}
			
			if (fluid != null)
				for (FluidStack stack : recipe.getInputFluids())
					if (stack.getFluid() == fluid)
					{
						addCacheRecipe(recipe);
						break;
					}
		}
	}
	
	/**
	 * Returns the fluid registered for the block of an ItemBlock, or null for any other item;
	 * Forge's lookup also gives null for blocks that have no fluid.
	 */
	public static Fluid getFluidFromItem(ItemStack stack)
	{
		return stack.func_77973_b() instanceof ItemBlock
				? FluidRegistry.lookupFluidForBlock(((ItemBlock) stack.func_77973_b()).field_150939_a)
				: null;
	}
}
