/*
 * Fixed-size array of item stacks implementing IInventory by slot index, with a name and a
 * per-slot limit from func_70297_j_ (64 unless given). readFromNBT and writeToNBT keep the filled
 * slots as a tag list under that name, each entry holding the slot index, the stack and its count.
 * The optional tileEntity is used only by func_70300_a, which returns false when it is null.
 */
package ml.luxinfine.helper.containers;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

import team.luxinfine.helper.configrules.ContainerStrings;

@SuppressWarnings("unused")
public class Inventory implements IInventory
{
	/**
	 * Accessors index this directly, so an index outside 0 to length-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final ItemStack[] items;
	public final String name;
	public final int stackLimit;

	public final TileEntity tileEntity;
	{
		lastDirty = -1;
	}
	public Inventory(TileEntity tileEntity, int length, String name, int stackLimit)
	{
		this.items = new ItemStack[length];
		this.name = name;
		this.stackLimit = stackLimit;

		this.tileEntity = tileEntity;
	}

	public Inventory(int length, String name, int stackLimit)
	{
		this(null, length, name, stackLimit);
	}

	public Inventory(int length, String name)
	{
		this(length, name, 64);
	}

	/** Fill all inventory slots by null */
	public void clear()
	{
		Arrays.fill(items, null);
	}

	@Override
	public int func_70302_i_()
	{
		return items.length;
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return items[index];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		if(items[slot] != null)
		{
			ItemStack result;
			// A larger stack is split, leaving the rest in the slot; an amount equal or greater
			// takes the whole stack and empties the slot.
			if (items[slot].field_77994_a > amount)
				result = items[slot].func_77979_a(amount);
			else
			{
				result = items[slot];
				items[slot] = null;
			}
			func_70296_d();
			return result;
		} else return null;
	}

	/** Set slot ignore modified variable  */
	@SuppressWarnings("unused")
	public void setInventorySlotContentsSilently(int index, ItemStack itemstack)
	{
		// Unlike func_70299_a, this does not call func_70296_d.
		items[index] = itemstack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		items[slot] = stack;
		func_70296_d();
	}

	@Override
	public String func_145825_b()
	{
		return name;
	}

	@Override
	public int func_70297_j_()
	{
		return stackLimit;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Needs a tile entity; then the player must pass func_70089_S, be within func_70092_e 64
		// of it, and their world must still hold this same tile entity at its coordinates.
		return tileEntity != null && player.func_70089_S() && player.func_70092_e(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e) <= 64
			&& player.field_70170_p.func_147438_o(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e) == tileEntity;
	}

	//*********************** ====== Not implemented method & variables ====== ***********************//
	@Override
	public void func_70295_k_() {}
	@Override
	public void func_70305_f() {}

	private int lastDirty;
	@Override
	public void func_70296_d()
	{
	}



	public void readFromNBT(NBTTagCompound nbt)
	{
		// Slots missing from the tag stay null because the array is cleared first; entries whose
		// index falls outside the array are skipped.
		Arrays.fill(items, null);
		NBTTagList tagList = nbt.func_150295_c(name, 10);
		for (int i = 0; i < tagList.func_74745_c(); ++i) {
			NBTTagCompound tag = tagList.func_150305_b(i);
			int slot = tag.func_74762_e(ContainerStrings.SLOT_INDEX_KEY);
			if (slot >= 0 && slot < items.length)
			{
				// The count key overrides the stack size read by func_77949_a.
				int stackSize = tag.func_74762_e(ContainerStrings.SLOT_COUNT_KEY);
				items[slot] = ItemStack.func_77949_a(tag);
				if(items[slot] != null) items[slot].field_77994_a = stackSize;
			}
		}
	}

	/** Write inventory to NBT tag-compound under the inventory name
	 *  <b>NOT WRITE NULL SLOTS</b> */
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList tagList = new NBTTagList();
		for (int i = 0; i < items.length; ++i)
		{
			// Null stacks and sizes of zero or less are not written, so readFromNBT restores those
			// slots as null.
			if ((items[i] != null) && (items[i].field_77994_a > 0))
			{
				NBTTagCompound tag = new NBTTagCompound();
				tagList.func_74742_a(tag);
				tag.func_74768_a(ContainerStrings.SLOT_INDEX_KEY, i);
				items[i].func_77955_b(tag);
				tag.func_74768_a(ContainerStrings.SLOT_COUNT_KEY, items[i].field_77994_a);
			}
		}
		nbt.func_74782_a(name, tagList);
	}

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack stack = this.items[index];
		if(stack != null)
		{
			this.items[index] = null;
			this.func_70296_d();
			return stack;
		} else return null;
	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack) {
		// Any stack is accepted in any slot.
		return true;
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}
}
