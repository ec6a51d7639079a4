package ml.luxinfine.helper.recipes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ml.luxinfine.helper.utils.ItemUtils;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * One recipe input: item alternatives or an ore-dictionary name, and the count needed.
 */
public class InputStack
{
	private final List<ItemStack> items;
	private final String oreName;
	private int count;

	/** An empty input. */
	public InputStack()
	{
		this(Collections.<ItemStack>emptyList(), 0);
	}

	/** The stack's item, damage (32767 for any) and NBT, its size needed. */
	public InputStack(ItemStack stack)
	{
		// A null stack gives an empty input.
		this(stack == null ? Collections.<ItemStack>emptyList() : Collections.singletonList(stack), stack == null ? 0 : stack.field_77994_a);
	}

	/** Any of the items, count needed. */
	public InputStack(List<ItemStack> items, int count)
	{
		this.items = new ArrayList<>();
		// Each alternative is copied, so the caller's stacks are not kept.
		for (ItemStack stack : items) this.items.add(stack.func_77946_l());
		this.oreName = null;
		this.count = count;
	}

	/** Any item registered under the ore name, amount needed. */
	public InputStack(String oreName, int amount)
	{
		// Alternatives are read from the ore dictionary on every call, so ores registered later
		// count.
		this.items = Collections.emptyList();
		this.oreName = oreName;
		this.count = amount;
	}

	/** Whether the stack is one of the inputs; the count is not checked. */
	public boolean canUseStack(ItemStack stack)
	{
		if (stack == null || isEmpty()) return false;
		for (ItemStack input : getAlternatives())
			if (ItemUtils.isItemEqual(input, stack, true, input.field_77990_d != null)) return true;
		return false;
	}

	public boolean isEmpty()
	{
		// An ore name is not empty even when no ores are registered under it.
		return count <= 0 || oreName == null && items.isEmpty();
	}

	public int getNeededCount()
	{
		return count;
	}

	public InputStack setNeededCount(int count)
	{
		this.count = count;
		return this;
	}

	public InputStack copy()
	{
		// The item list is copied again by the constructor.
		return oreName != null ? new InputStack(oreName, count) : new InputStack(items, count);
	}

	/** Copies of the alternatives, each of the needed count. */
	public List<ItemStack> getInputs()
	{
		List<ItemStack> list = new ArrayList<>();
		// Each alternative is sized to the needed count.
		for (ItemStack stack : getAlternatives()) list.add(ItemUtils.copy(stack, count));
		return list;
	}

	private List<ItemStack> getAlternatives()
	{
		return oreName != null ? OreDictionary.getOres(oreName) : items;
	}
}
