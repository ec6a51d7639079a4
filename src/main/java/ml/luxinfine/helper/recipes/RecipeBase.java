/*
 * Base for recipes with item and fluid inputs and outputs, plus checks that match given stacks
 * against them. A subclass either overrides the single-value protected getters, which the public
 * list getters wrap into a singleton list or an empty one on null, or overrides the list getters
 * directly to give several entries. The contains, isValid and findInputsFuzzy methods all read
 * through the list getters, so they follow whichever form a subclass uses.
 */
package ml.luxinfine.helper.recipes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public abstract class RecipeBase
{
	public boolean contains(ItemStack curr)
	{
		for (InputStack input : getInputStacks())
		{
			if (input.canUseStack(curr)) return true;
		}
		return false;
	}
	
	/**
	 * An index past the end gives false instead of an exception.
	 */
	public boolean contains(ItemStack curr, int index)
	{
		List<InputStack> inputs = getInputStacks();
		if (index >= inputs.size()) return false;
		return inputs.get(index).canUseStack(curr);
	}
	
	/**
	 * This is a positional check. Both lists must have the same length, and an empty input slot
	 * must receive null. Any other slot needs a non-null stack holding at least getNeededCount
	 * items that canUseStack accepts, so a slot needing 2 fails on a stack of 1.
	 */
	public boolean isValidInputs(List<ItemStack> inputs)
	{
		List<InputStack> ins = getInputStacks();
		int size = inputs.size();
		if (size != ins.size()) return false;
		for (int i = 0; i < size; i++)
		{
			InputStack needed = ins.get(i);
			ItemStack stack = inputs.get(i);
			if (needed.isEmpty())
			{
				if (stack != null) return false;
			}
			else
			{
				if (stack == null || needed.getNeededCount() > stack.field_77994_a || !needed.canUseStack(stack)) return false;
			}
		}
		return true;
	}
	
	public List<ItemStack> findInputsFuzzy(List<ItemStack> inputs)
	{
		// Needs are split into single items, so an input needing 3 becomes three needs of 1. Each
		// need greedily takes one unit from the first stack that has count left and accepts it.
		// One unmet need returns null, while a recipe with no item inputs returns an empty list.
		List<InputStack> ins = splitInputStacks(getInputStacks());
		if (ins.isEmpty()) return Collections.emptyList();
		int size = inputs.size();
		// Counts left per slot; null slots stay at 0, so they are never tried.
		int[] countsLeft = new int[size];
		for (int i = 0; i < size; i++)
			if (inputs.get(i) != null) countsLeft[i] = inputs.get(i).field_77994_a;
		List<ItemStack> suitable = new ArrayList<>();
		for (InputStack in : ins)
		{
			boolean missing = true;
			for (int i = 0; i < size; i++)
			{
				if (countsLeft[i] > 0)
				{
					ItemStack curr = inputs.get(i);
					if (in.canUseStack(curr))
					{
						countsLeft[i] -= 1;
						// Each match gives a one-item stack with the source's item and
						// func_77960_j value, sharing the same tag object rather than a copy.
						ItemStack copy = new ItemStack(curr.func_77973_b(), 1, curr.func_77960_j());
						copy.field_77990_d = curr.field_77990_d;
						suitable.add(copy);
						missing = false;
						break;
					}
				}
			}
			if (missing) return null;
		}
		return suitable;
	}
	
	public boolean isValidFluids(List<FluidStack> inputs)
	{
		List<FluidStack> ins = getInputFluids();
		int size = inputs.size();
		if (size != ins.size()) return false;
		for (int i = 0; i < size; i++)
		{
			FluidStack needed = ins.get(i);
			FluidStack fluid = inputs.get(i);
			// When both amounts are 0, the slot counts as empty and passes whatever the fluid is.
			// Otherwise the given amount must reach the needed one and the fluid must be equal.
			if (needed.amount != 0 || fluid.amount != 0)
			{
				if (fluid.amount < needed.amount || !needed.isFluidEqual(fluid)) return false;
			}
		}
		return true;
	}
	
	public boolean isValidFluid(FluidStack fluidStack)
	{
		List<FluidStack> inputs = getInputFluids();
		// With no fluid inputs, only null matches. Otherwise there must be exactly one input, and
		// the stack must hold at least its amount of an equal fluid, so 500 against a need of 1000
		// fails.
		if (inputs.isEmpty()) return fluidStack == null;
		else if (fluidStack == null || inputs.size() != 1) return false;
		else return inputs.get(0).amount <= fluidStack.amount && inputs.get(0).isFluidEqual(fluidStack);
	}
	
	public List<InputStack> getInputStacks()
	{
		InputStack input = getInputStack();
		return input != null ? Collections.singletonList(input) : Collections.emptyList();
	}
	
	protected InputStack getInputStack()
	{
		return null;
	}
	
	public List<ItemStack> getOutputStacks()
	{
		ItemStack output = getOutputStack();
		return output != null ? Collections.singletonList(output) : Collections.emptyList();
	}
	
	protected ItemStack getOutputStack()
	{
		return null;
	}
	
	public boolean contains(FluidStack curr)
	{
		for (FluidStack input : getInputFluids())
		{
			if (input.isFluidEqual(curr)) return true;
		}
		return false;
	}
	
	public boolean contains(FluidStack curr, int index)
	{
		List<FluidStack> inputs = getInputFluids();
		if (index >= inputs.size()) return false;
		return inputs.get(index).isFluidEqual(curr);
	}
	
	public List<FluidStack> getInputFluids()
	{
		FluidStack input = getInputFluid();
		return input != null ? Collections.singletonList(input) : Collections.emptyList();
	}
	
	protected FluidStack getInputFluid()
	{
		return null;
	}
	
	public List<FluidStack> getOutputFluids()
	{
		FluidStack output = getOutputFluid();
		return output != null ? Collections.singletonList(output) : Collections.emptyList();
	}
	
	protected FluidStack getOutputFluid()
	{
		return null;
	}
	
	// Splits every input needing more than one item into single-item copies
	public static List<InputStack> splitInputStacks(List<InputStack> inputStacks)
	{
		ArrayList<InputStack> list = new ArrayList<>(inputStacks.size());
		for (InputStack stack : inputStacks)
		{
			// A count of 0 or less adds nothing, which drops that input from the result; a count
			// of 1 keeps the original object instead of a copy.
			int count = stack.getNeededCount();
			if (count != 1)
			{
				for (int i = 0; i < count; i++)
				{
					list.add(stack.copy().setNeededCount(1));
				}
			}
			else list.add(stack);
		}
		return list;
	}
}
