/*
 * An energy item whose limits are fixed constants for every stack; charged builds a new stack
 * preloaded with a given amount.
 */
package example.energy;

import ml.luxinfine.helper.items.EnergyItem;
import ml.luxinfine.helper.utils.objects.EnergyType;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Holds 1000 EU, takes 100 EU/t, gives 50 EU/t. */
public class Battery extends Item implements EnergyItem
{
	@Override
	public double getMaxEnergy(ItemStack item)
	{
		return 1000;
	}

	@Override
	public double getMaxReceivePerTick(ItemStack item)
	{
		return 100;
	}

	@Override
	public double getMaxExtractPerTick(ItemStack item)
	{
		return 50;
	}

	@Override
	public boolean canExtractEnergy(ItemStack container, EnergyType type)
	{
		return true;
	}

	/**
	 * The amount goes through setEnergy; EnergyTest charges 1200 and its tooltip shows 1,000 of
	 * 1,000.
	 */
	public ItemStack charged(double eu)
	{
		ItemStack stack = new ItemStack(this);
		setEnergy(stack, eu);
		return stack;
	}
}
