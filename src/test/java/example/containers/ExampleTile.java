/*
 * A tile entity that passes most of its inventory calls to an anonymous five-slot Inventory and
 * keeps three counters of its own. The Inventory subclass allows only GEM in index 2 and counts
 * each mark in changed. The tile's open and close calls are not passed on: they count into opened
 * and closed. The name check always answers false.
 */
package example.containers;

import ml.luxinfine.helper.containers.Inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** A tile keeping five items in an Inventory (index 2 takes gems only); counts the screens opened and closed over it and the changes marked. */
public class ExampleTile extends TileEntity implements IInventory
{
	public final Inventory inventory = new Inventory(this, 5, "Items", 64)
	{
		@Override
		public boolean func_94041_b(int i, ItemStack stack)
		{
			// Only index 2 is checked: index 0 accepts any stack, while index 2 accepts a stack
			// only if its item is exactly GEM.
			return i != 2 || stack.func_77973_b() == ExampleContainersMod.GEM;
		}

		@Override
		public void func_70296_d()
		{
			// No super call is made, so this replaces the Inventory's own version. The tile's
			// func_70296_d forwards here, so marks from either side reach this counter.
			changed++;
		}
	};
	/**
	 * All three start at zero and only grow; nothing here resets them.
	 */
	public int opened, closed, changed;

	@Override public int func_70302_i_() { return inventory.func_70302_i_(); }
	@Override public ItemStack func_70301_a(int i) { return inventory.func_70301_a(i); }
	@Override public ItemStack func_70298_a(int i, int n) { return inventory.func_70298_a(i, n); }
	@Override public ItemStack func_70304_b(int i) { return inventory.func_70304_b(i); }
	@Override public void func_70299_a(int i, ItemStack stack) { inventory.func_70299_a(i, stack); }
	@Override public String func_145825_b() { return inventory.func_145825_b(); }
	@Override public boolean func_145818_k_() { return false; }
	@Override public int func_70297_j_() { return inventory.func_70297_j_(); }
	@Override public void func_70296_d() { inventory.func_70296_d(); }
	@Override public boolean func_70300_a(EntityPlayer player) { return inventory.func_70300_a(player); }
	/**
	 * Opening is counted only and nothing is forwarded to the inventory; closing on the next line
	 * works the same way.
	 */
	@Override public void func_70295_k_() { opened++; }
	@Override public void func_70305_f() { closed++; }
	@Override public boolean func_94041_b(int i, ItemStack stack) { return inventory.func_94041_b(i, stack); }
}
