/*
 * Base for containers bound to a tile entity of type T: it lays out player inventory slots, passes
 * synced int, long and double values to setters by registration index, checks whether the player
 * may keep using the container, and replaces the inherited click handling in func_75144_a. The
 * constructor and func_75134_a call func_70295_k_ and func_70305_f on the tile entity when it is
 * an IInventory, so each container brackets its use with that pair. For clickTypeId 5, click
 * handling keeps state in the inherited fields field_94536_g, field_94535_f and field_94537_h
 * across calls. Any other click made while field_94536_g is nonzero only resets that state.
 */
package ml.luxinfine.helper.containers;

import gnu.trove.map.hash.TIntDoubleHashMap;
import gnu.trove.map.hash.TIntIntHashMap;
import gnu.trove.map.hash.TIntLongHashMap;

import java.util.ArrayList;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.LongConsumer;
import java.util.function.LongSupplier;

import ml.luxinfine.helper.utils.ItemUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeHooks;

/**
 * Containers base class:<br>
 *     - Registers value setters for synced fields: {@link #addToSync(IntSupplier, IntConsumer)};<br>
 *     - Applies synced values: {@link #notifyIntSync(int, int)}<br>
 *     - Provide get TileEntity: {@link #getTileEntity()}<br>
 * @param <T> - tile entity class
 */
@SuppressWarnings("unused")
public abstract class ContainerBase<T extends TileEntity> extends Container
{
	/** Tile entity associated with this container */
	public final T tileEntity;
	/** List with synced integer setters */
	public final ArrayList<IntConsumer> intConsumers = new ArrayList<>(5);
	/**
	 * Setters for synced long values; a setter's id in notifyLongSync is its index here, in the
	 * order addLongToSync was called.
	 */
	public final ArrayList<LongConsumer> longConsumers = new ArrayList<>(2);
	/**
	 * Setters for synced double values, indexed by registration order like longConsumers.
	 */
	public final ArrayList<DoubleConsumer> doubleConsumers = new ArrayList<>(2);
	/**
	 * Instantiate container builder
	 * @param tileEntity - TileEntity or entity IInventory
	 */
	public ContainerBase(T tileEntity)
	{
		// Allocated but never kept
		new TIntIntHashMap(5, 1.0F);
		new TIntLongHashMap(5, 1.0F);
		new TIntDoubleHashMap(2, 1.0F, 0, Double.NaN);
		new ArrayList<>(5);
		new ArrayList<>(2);
		new ArrayList<>(2);
		this.tileEntity = tileEntity;
		// Only IInventory tile entities get func_70295_k_; func_75134_a calls func_70305_f under
		// the same test, so the calls stay paired.
		if(tileEntity instanceof IInventory)
			((IInventory) tileEntity).func_70295_k_();
	}
	/** @return TileEntity associated with this container */
	public T getTileEntity()
	{
		return tileEntity;
	}

	/**  Add player inventory slots with default offsets */
	protected void addPlayerSlots(EntityPlayer player, int playerSlotX, int playerSlotY)
	{
		// Defaults put slots 18 apart on both axes and the bottom row 58 below the first storage
		// row.
		addPlayerSlots(player, playerSlotX, playerSlotY, 18, 18, 58);
	}

	/** <p>Add player inventory slots on sets positions</p>
	 * Origin: @p playerSlotX, @p playerSlotY
	 * @param player - player associated with this container
	 * @param playerSlotX - indent from player slots X beginning (container left border)
	 * @param playerSlotY - indent from player slots Y beginning (container top border)
	 * @param columnDistance - cell size (X)
	 * @param rowDistance - cell size (Y)
	 * @param playerBarY - toolbar indent from main player storage
	 */
	protected void addPlayerSlots(EntityPlayer player, int playerSlotX, int playerSlotY, int columnDistance, int rowDistance, int playerBarY)
	{
		// Three rows of nine slots cover player inventory indices 9 to 35, then nine slots cover
		// indices 0 to 8, playerBarY below the origin. Example with the defaults: index 20 is row
		// 1, column 2, placed at (playerSlotX + 36, playerSlotY + 18).
		for (int row = 0; row < 3; ++row)
			for (int column = 0; column < 9; ++column)
				func_75146_a(new Slot(player.field_71071_by, column + row * 9 + 9, playerSlotX + column * columnDistance, playerSlotY + row * rowDistance));
		for (int index = 0; index < 9; ++index)
			func_75146_a(new Slot(player.field_71071_by, index, playerSlotX + index * columnDistance, playerSlotY + playerBarY));
	}

	protected void addLongToSync(LongSupplier supplier, LongConsumer consumer)
	{
		// The setter's id for notifyLongSync is its position in longConsumers, so ids follow the
		// order of registration calls.
		longConsumers.add(consumer);
	}

	protected void addDoubleToSync(DoubleSupplier supplier, DoubleConsumer consumer)
	{
		doubleConsumers.add(consumer);
	}

	/**
	 * Add sync integers
	 * @param supplier - get value function
	 * @param consumer - set value function
	 */
	protected void addToSync(IntSupplier supplier, IntConsumer consumer)
	{
		// Ids for notifyIntSync count from 0 in call order: the third call here registers id 2.
		intConsumers.add(consumer);
	}

	/** Call TileEntity event when player close GUI */
	@Override
	public void func_75134_a(EntityPlayer player)
	{
		// The superclass runs first; then an IInventory tile entity gets func_70305_f, matching
		// the constructor's func_70295_k_.
		super.func_75134_a(player);
		if(tileEntity instanceof IInventory) ((IInventory) tileEntity).func_70305_f();
	}

	/**
	 * Passes a synced integer value to the setter registered under the id
	 */
	public final void notifyIntSync(int id, int value)
	{
		// Ids outside the list are ignored rather than thrown, and null entries are skipped, so a
		// value for an unregistered id has no effect.
		if (id >= 0 && id < intConsumers.size())
		{
			IntConsumer consumer = intConsumers.get(id);
			if (consumer != null) consumer.accept(value);
		}
	}

	public final void notifyDoubleSync(int id, double value)
	{
		// Same bounds and null checks as notifyIntSync, over doubleConsumers.
		if (id >= 0 && id < doubleConsumers.size())
		{
			DoubleConsumer consumer = doubleConsumers.get(id);
			if (consumer != null) consumer.accept(value);
		}
	}

	public final void notifyLongSync(int id, long value)
	{
		if (id >= 0 && id < longConsumers.size())
		{
			LongConsumer consumer = longConsumers.get(id);
			if (consumer != null)
				consumer.accept(value);
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// An IInventory tile entity decides through its own func_70300_a. Otherwise every check
		// must hold: the player passes func_70089_S and shares the tile entity's world, the tile
		// entity fails func_145837_r, func_70092_e to its coordinates is at most 64, and the world
		// still returns this same object at those coordinates.
		return tileEntity instanceof IInventory ? ((IInventory) tileEntity).func_70300_a(player)
			: player.func_70089_S() && player.field_70170_p == tileEntity.func_145831_w() && !tileEntity.func_145837_r() &&
				player.func_70092_e(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e) <= 64
				&& tileEntity.func_145831_w().func_147438_o(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e) == tileEntity;
	}

	@Override
	@SuppressWarnings({"ConstantConditions", "unchecked"})
	public ItemStack func_75144_a(int slotId, int dragType, int clickTypeId, EntityPlayer player) {
		// Stays null unless a branch below copies a stack into it; it is the return value.
		ItemStack result = null;
		InventoryPlayer playerInventory = player.field_71071_by;
		if (clickTypeId == 5) {
			// The previous phase is kept so the new one from func_94532_c can be checked against
			// it.
			int previousDragEvent = this.field_94536_g;
			this.field_94536_g = func_94532_c(dragType);
			// The sequence continues only when the new phase equals the old one or goes from 1 to
			// 2; any other step, or an empty held stack, resets through func_94533_d.
			if ((previousDragEvent != 1 || this.field_94536_g != 2) && previousDragEvent != this.field_94536_g) {
				func_94533_d();
			} else if (playerInventory.func_70445_o() == null) {
				func_94533_d();
			} else if (this.field_94536_g == 0) {
				// Phase 0 stores func_94529_b(dragType) and moves to phase 1 with an empty slot
				// set, but only if func_94528_d accepts it.
				this.field_94535_f = func_94529_b(dragType);
				if (func_94528_d(this.field_94535_f)) {
					this.field_94536_g = 1;
					this.field_94537_h.clear();
				} else {
					func_94533_d();
				}
			} else if (this.field_94536_g == 1) {
				Slot dragSlot = slotId >= 0 && slotId < this.field_75151_b.size() ? (Slot) this.field_75151_b.get(slotId) : null;
				// A slot joins the set only while the held count exceeds the slots already
				// collected, so each collected slot can get at least one item.
				if (dragSlot != null && func_94527_a(dragSlot, playerInventory.func_70445_o(), true) && dragSlot.func_75214_a(playerInventory.func_70445_o()) && playerInventory.func_70445_o().field_77994_a > this.field_94537_h.size() && func_94531_b(dragSlot)) {
					this.field_94537_h.add(dragSlot);
				}
			} else if (this.field_94536_g == 2) {
				if (!this.field_94537_h.isEmpty()) {
					ItemStack heldCopy = playerInventory.func_70445_o().func_77946_l();
					int remaining = playerInventory.func_70445_o().field_77994_a;

					for (Object object : this.field_94537_h) {
						Slot dragSlot = (Slot) object;
						if (dragSlot != null && func_94527_a(dragSlot, playerInventory.func_70445_o(), true) && dragSlot.func_75214_a(playerInventory.func_70445_o()) && playerInventory.func_70445_o().field_77994_a >= this.field_94537_h.size() && func_94531_b(dragSlot)) {
							ItemStack slotStack = heldCopy.func_77946_l();
							int existingSize = dragSlot.func_75216_d() ? dragSlot.func_75211_c().field_77994_a : 0;
							func_94525_a(this.field_94537_h, field_94535_f, slotStack, existingSize);
							// The computed size is cut to func_77976_d and then to the slot's
							// func_75219_a.
							if (slotStack.field_77994_a > slotStack.func_77976_d()) {
								slotStack.field_77994_a = slotStack.func_77976_d();
							}
							if (slotStack.field_77994_a > dragSlot.func_75219_a()) {
								slotStack.field_77994_a = dragSlot.func_75219_a();
							}
							// Only items added count against the held stack. Example: held 10,
							// slot had 3 and ends with 7, so remaining drops by 4 to 6.
							remaining -= slotStack.field_77994_a - existingSize;
							dragSlot.func_75215_d(slotStack);
						}
					}
					heldCopy.field_77994_a = remaining;
					// A held count of zero or less becomes null rather than an empty stack.
					if (heldCopy.field_77994_a <= 0) {
						heldCopy = null;
					}
					playerInventory.func_70437_b(heldCopy);
				}
				func_94533_d();
			} else {
				func_94533_d();
			}
		} else if (this.field_94536_g != 0) {
			func_94533_d();
		} else {
			int number;
			Slot slot;
			if ((clickTypeId == 0 || clickTypeId == 1) && (dragType == 0 || dragType == 1)) {
				// slotId -999 passes the held stack to ForgeHooks.onPlayerTossEvent, whole for
				// dragType 0 or one split-off item for dragType 1, clearing the held stack once
				// empty.
				if (slotId == -999) {
					if (playerInventory.func_70445_o() != null && slotId == -999) {
						if (dragType == 0) {
							ForgeHooks.onPlayerTossEvent(player, playerInventory.func_70445_o(), true);
							playerInventory.func_70437_b(null);
						}
						if (dragType == 1) {
							ForgeHooks.onPlayerTossEvent(player, playerInventory.func_70445_o().func_77979_a(1), true);
							if (playerInventory.func_70445_o().field_77994_a == 0) {
								playerInventory.func_70437_b(null);
							}
						}
					}
				} else if (clickTypeId == 1) {
					if (slotId < 0 || slotId >= this.field_75151_b.size()) {
						return null;
					}
					slot = (Slot)this.field_75151_b.get(slotId);
					if (slot != null && slot.func_82869_a(player)) {
						// func_82846_b returns null unless overridden, so by default nothing
						// happens. A returned stack is copied into result, and func_75133_b is
						// called for the same slot if it still holds the same item.
						ItemStack transferred = func_82846_b(player, slotId);
						if (transferred != null) {
							Item item = transferred.func_77973_b();
							result = transferred.func_77946_l();
							if (slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == item) {
								func_75133_b(slotId, dragType, true, player);
							}
						}
					}
				} else {
					if (slotId < 0 || slotId >= this.field_75151_b.size()) {
						return null;
					}
					slot = (Slot)this.field_75151_b.get(slotId);
					boolean change = false;
					if (slot != null) {
						ItemStack slotStack = slot.func_75211_c();
						ItemStack heldStack = playerInventory.func_70445_o();
						if (slotStack != null) {
							result = slotStack.func_77946_l();
						}
						if (slotStack == null) {
							if (heldStack != null && slot.func_75214_a(heldStack)) {
								// dragType 0 tries the whole held stack, 1 a single item; the
								// count is capped at func_75219_a and placed only if the held
								// stack has that many.
								number = dragType == 0 ? heldStack.field_77994_a : 1;
								if (number > slot.func_75219_a()) {
									number = slot.func_75219_a();
								}
								if (heldStack.field_77994_a >= number) {
									slot.func_75215_d(heldStack.func_77979_a(number));
									change = true;
								}
								if (heldStack.field_77994_a == 0) {
									playerInventory.func_70437_b(null);
								}
							}
						} else if (slot.func_82869_a(player)) {
							if (heldStack == null) {
								// dragType 1 takes the larger half: a slot of 5 gives 3 and keeps
								// 2.
								number = dragType == 0 ? slotStack.field_77994_a : (slotStack.field_77994_a + 1) / 2;
								ItemStack splitStack = slot.func_75209_a(number);
								playerInventory.func_70437_b(splitStack);
								if (slotStack.field_77994_a == 0) {
									slot.func_75215_d(null);
								}
								slot.func_82870_a(player, playerInventory.func_70445_o());
								change = true;
							} else if (slot.func_75214_a(heldStack)) {
								// Matching item, func_77960_j and func_77970_a merge into the
								// slot; otherwise the stacks swap if the held one fits the slot's
								// func_75219_a.
								if (slotStack.func_77973_b() == heldStack.func_77973_b() && slotStack.func_77960_j() == heldStack.func_77960_j() && ItemStack.func_77970_a(slotStack, heldStack)) {
									number = dragType == 0 ? heldStack.field_77994_a : 1;
									// The count is capped by room in the slot and room under
									// func_77976_d. Example: both limits 64, slot holding 60, left
									// click with 10 held moves 4.
									if (number > slot.func_75219_a() - slotStack.field_77994_a) {
										number = slot.func_75219_a() - slotStack.field_77994_a;
									}
									if (number > heldStack.func_77976_d() - slotStack.field_77994_a) {
										number = heldStack.func_77976_d() - slotStack.field_77994_a;
									}
									heldStack.func_77979_a(number);

									if (heldStack.field_77994_a == 0) {
										playerInventory.func_70437_b(null);
									}
									slotStack.field_77994_a += number;
								} else if (heldStack.field_77994_a <= slot.func_75219_a()) {
									slot.func_75215_d(heldStack);
									playerInventory.func_70437_b(slotStack);
									change = true;
								}
							} else if (slotStack.func_77973_b() == heldStack.func_77973_b() && heldStack.func_77976_d() > 1) {
								if (!slotStack.func_77981_g() || slotStack.func_77960_j() == heldStack.func_77960_j()) {
									if (ItemStack.func_77970_a(slotStack, heldStack)) {
										number = slotStack.field_77994_a;
										if (number > 0 && number + heldStack.field_77994_a <= heldStack.func_77976_d()) {
											heldStack.field_77994_a += number;
											slotStack = slot.func_75209_a(number);
											if (slotStack.field_77994_a == 0) {
												slot.func_75215_d(null);
											}
											slot.func_82870_a(player, playerInventory.func_70445_o());
											change = true;
										}
									}
								}
							}
						}
						if (!change) {//if slot not changed call slot event
							slot.func_75218_e();
						}
					}
				}
			} else if (clickTypeId == 2 && dragType >= 0 && dragType < 9) {
				// dragType picks the player inventory slot via func_75147_a; any missing slot ends
				// the call with null.
				if(slotId < 0 || slotId >= this.field_75151_b.size()) return null;
				slot = (Slot)this.field_75151_b.get(slotId);
				if(slot == null) return null;
				Slot hotbarSlot = func_75147_a(player.field_71071_by, dragType);
				if(hotbarSlot == null) return null;
				// Two player inventory slots swap without size limits.
				if(slot.field_75224_c == player.field_71071_by)
				{
					swapSlotsContent(hotbarSlot, slot, false, player);
				} else
				{
					if(!slot.func_75216_d()) swapSlotsContent(hotbarSlot, slot, false, player);//Target slot is empty
					else
					{
						// A different item in the hotbar slot first moves to the slot index from
						// func_70447_i by a limited swap; -1 or a missing slot ends the click.
						if(hotbarSlot.func_75216_d() && !ItemUtils.isItemEqual(slot.func_75211_c(), hotbarSlot.func_75211_c()))
						{
							number = playerInventory.func_70447_i();
							if(number == -1) return result;
							Slot second = func_75147_a(player.field_71071_by, number);
							if(second == null) return result;
							swapSlotsContent(hotbarSlot, second, true, player);
						}
						// The stack moves into the hotbar only if that slot is empty by now, so a
						// failed first move leaves both untouched.
						if(!hotbarSlot.func_75216_d()) swapSlotsContent(slot, hotbarSlot, true, player);//Hotbar slot is empty
					}
				}
			} else if (clickTypeId == 3 && player.field_71075_bZ.field_75098_d && playerInventory.func_70445_o() == null && slotId >= 0 && slotId < this.field_75151_b.size()) {
				slot = (Slot)this.field_75151_b.get(slotId);
				if (slot != null && slot.func_75216_d()) {
					ItemStack copy = slot.func_75211_c().func_77946_l();
					// Only when player.field_75098_d is true and nothing is held; the copy gets
					// its func_77976_d size.
					copy.field_77994_a = copy.func_77976_d();
					playerInventory.func_70437_b(copy);
				}
			} else if (clickTypeId == 4 && playerInventory.func_70445_o() == null && slotId >= 0 && slotId < this.field_75151_b.size()) {
				slot = (Slot)this.field_75151_b.get(slotId);
				if (slot != null && slot.func_75216_d() && slot.func_82869_a(player)) {
					// dragType 0 takes one item, any other value the whole stack; func_82870_a
					// runs before the toss hook.
					ItemStack dropped = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().field_77994_a);
					slot.func_82870_a(player, dropped);
					ForgeHooks.onPlayerTossEvent(player, dropped, true);
				}
			} else if (clickTypeId == 6 && slotId >= 0 && slotId < this.field_75151_b.size()) {
				slot = (Slot)this.field_75151_b.get(slotId);
				ItemStack heldStack = playerInventory.func_70445_o();
				// Gathers matching items into the held stack only when the clicked slot is null,
				// empty or fails func_82869_a.
				if (heldStack != null && (slot == null || !slot.func_75216_d() || !slot.func_82869_a(player))) {
					int start = dragType == 0 ? 0 : this.field_75151_b.size() - 1;
					int step = dragType == 0 ? 1 : -1;
					// Two passes: the first skips slots already at func_77976_d, the second takes
					// from them too; both stop once the held stack is full.
					for (number = 0; number < 2; ++number) {
						for (int index = start; index >= 0 && index < this.field_75151_b.size() && heldStack.field_77994_a < heldStack.func_77976_d(); index += step) {
							Slot otherSlot = (Slot)this.field_75151_b.get(index);
							if (otherSlot.func_75216_d() && func_94527_a(otherSlot, heldStack, true) && otherSlot.func_82869_a(player) && this.func_94530_a(heldStack, otherSlot) && (number != 0 || otherSlot.func_75211_c().field_77994_a != otherSlot.func_75211_c().func_77976_d())) {
								// Example: max 64, held 50, other slot 20 moves 14 and leaves 6.
								int moved = Math.min(heldStack.func_77976_d() - heldStack.field_77994_a, otherSlot.func_75211_c().field_77994_a);
								ItemStack taken = otherSlot.func_75209_a(moved);
								heldStack.field_77994_a += moved;
								if (taken.field_77994_a <= 0) {
									otherSlot.func_75215_d(null);
								}
								otherSlot.func_82870_a(player, taken);
							}
						}
					}
				}
				func_75142_b();
			}
		}
		return result;
	}

	/**
	 * Swaps the two stacks when both slots pass func_82869_a, each accepts the other's stack, and
	 * each fits the other's func_75219_a. Otherwise, only with limitStackSizes false, moves what
	 * fits of slot1's stack into slot2 if that is empty or equal per ItemUtils.isItemEqual.
	 * Returns whether anything changed.
	 */
	private static boolean swapSlotsContent(Slot slot1, Slot slot2, boolean limitStackSizes, EntityPlayer player)
	{
		if(!slot2.func_82869_a(player) || !slot1.func_82869_a(player)) return false;
		if(slot1.func_75211_c() != null && !slot2.func_75214_a(slot1.func_75211_c())) return false;
		if(slot2.func_75211_c() != null && !slot1.func_75214_a(slot2.func_75211_c())) return false;
		ItemStack stack1 = slot1.func_75211_c();
		ItemStack stack2 = slot2.func_75211_c();

		if((stack1 == null || stack1.field_77994_a <= slot2.func_75219_a())
			&& (stack2 == null || stack2.field_77994_a <= slot1.func_75219_a()))
		{
			slot1.func_75215_d(slot2.func_75211_c());
			slot2.func_75215_d(stack1);
			return true;
		} else
		{
			if(limitStackSizes || stack1 == null || stack1.field_77994_a <= 0 || stack2 != null
				&& !ItemUtils.isItemEqual(stack1, stack2)) return false;
			// Room in an occupied slot2 is the smaller of its func_75219_a and func_77976_d, less
			// its size. Example: 64 and 16 with 10 held leaves 6; with 20 in slot1, count is 6.
			int free = stack2 == null ? slot2.func_75219_a() :
				Math.min(slot2.func_75219_a(), stack2.func_77976_d()) - stack2.field_77994_a;
			if(free <= 0) return false;
			int count = Math.min(free, stack1.field_77994_a);
			slot1.func_75209_a(count);
			if(stack2 != null)
			{
				stack2.field_77994_a += count;
				// The stack grew in place, so slot2 gets func_75218_e; an empty slot2 instead gets
				// a copy of count items.
				slot2.func_75218_e();
			} else slot2.func_75215_d(ItemUtils.copy(stack1, count));
			return true;
		}
	}

	/** Shift-click transfer; moves nothing by default */
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		return null;
	}
}
