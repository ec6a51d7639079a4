/*
 * Exercises ContainerBase and its slot kinds through ExampleContainer. Each test gets a fresh
 * world, tile and player and covers one area: the click types, slot limits and predicates, the
 * change listener, int, long and double sync, reach checks and closing. Other tests cover
 * Inventory NBT round trips and Tank rules. Tests set slots directly, click, then compare
 * describe() text, so a failing assertion prints the whole state.
 */
package example.containers;

import static example.containers.ExampleContainer.name;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import ml.luxinfine.helper.containers.ContainerBase;
import ml.luxinfine.helper.containers.Inventory;
import ml.luxinfine.helper.containers.Tank;
import ml.luxinfine.helper.containers.slots.BaseSlot;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;

import org.junit.Test;

/** Slots 0-4: plain, base (limit 16, no orbs), input (gems only), output, read-only; 5-31 player 9-35; 32-40 hotbar 0-8. */
public class ContainersTest
{
	static final Item GEM = ExampleContainersMod.GEM, ORB = ExampleContainersMod.ORB;
	/**
	 * JUnit makes a new instance for each test method, so these fields give every test its own
	 * world, tile, container and player.
	 */
	final World world = new World(0, false);
	final ExampleContainer c = ExampleContainersMod.open(world);
	final ExampleTile tile = c.tileEntity;
	final EntityPlayer player = c.player;
	final InventoryPlayer inv = player.field_71071_by;

	/**
	 * These helpers put a new stack straight into a tile slot, a player main slot or the cursor,
	 * bypassing every slot rule.
	 */
	void tile(int i, Item item, int n) { tile.inventory.items[i] = new ItemStack(item, n); }
	void player(int i, Item item, int n) { inv.mainInventory[i] = new ItemStack(item, n); }
	void held(Item item, int n) { inv.func_70437_b(new ItemStack(item, n)); }
	void assertState(String tileSlots, String playerSlots, String held)
	{
		assertEquals("tile [" + tileSlots + "] player {" + playerSlots + "} held " + held, c.describe());
	}

	@Test
	public void pickUpPlaceSplitMergeSwap()
	{
		tile(0, GEM, 7);
		// Right-clicking 7 gems picks up half rounded up, which is 4, and leaves 3. The call
		// returns the slot's stack as it was before the click.
		assertEquals("7gem", name(c.click(0, 1, 0)));
		assertState("3gem - - - -", "", "4gem");
		// Right-clicks place one gem each into slots 0 and 1, then a left click puts the 2 still
		// held onto slot 0: 3 + 1 + 2 = 6.
		c.click(0, 1, 0);
		c.click(1, 1, 0);
		c.click(0, 0, 0);
		assertState("6gem 1gem - - -", "", "-");
		c.click(0, 0, 0);
		assertState("- 1gem - - -", "", "6gem");
		// merge up to the stack maximum, then up to the base slot's limit; placing is capped by it too
		tile(0, GEM, 60);
		held(GEM, 10);
		// 60 + 10 caps at the stack maximum of 64, leaving 6 held; the next line replaces what is
		// held.
		c.click(0, 0, 0);
		held(GEM, 30);
		tile.changed = 0;
		// The base slot already has 1, so only 15 of the 30 fit under its limit of 16.
		// tile.changed must rise by exactly one for the click.
		c.click(1, 0, 0);
		assertState("64gem 16gem - - -", "", "15gem");
		assertEquals(1, tile.changed);
		tile.inventory.items[1] = null;
		held(GEM, 64);
		// Only 16 of the 64 go into the emptied base slot.
		c.click(1, 0, 0);
		held(ORB, 5);
		// Different items swap: the 5 orbs go in and slot 0's 64 gems come to the cursor.
		c.click(0, 0, 0);
		assertState("5orb 16gem - - -", "", "64gem");
		// a held stack over the slot limit is not swapped in
		((BaseSlot) c.field_75151_b.get(1)).setValidStackPredicate(s -> true).setMaxStackSize(8);
		held(ORB, 9);
		c.click(1, 0, 0);
		assertState("5orb 16gem - - -", "", "9orb");
	}

	@Test
	public void slotKinds()
	{
		// The orbs are refused by every slot from 1 to 4: the base slot's predicate, the input
		// slot's gem-only rule, and the output and read-only slots.
		held(ORB, 4);
		for(int id = 1; id < 5; id++) c.click(id, 0, 0);
		assertState("- - - - -", "", "4orb");
		held(GEM, 4);
		c.click(2, 0, 0);
		tile(3, GEM, 5);
		tile(4, GEM, 5);
		// The output slot still hands its 5 gems to an empty cursor.
		c.click(3, 0, 0);
		// Pick up, shift-click and drop on the read-only slot all leave its 5 gems in place.
		for(int type : new int[] {0, 1, 4}) c.click(4, 0, type);
		assertState("- - 4gem - 5gem", "", "5gem");
		// a change listener hears each slot clicked, by inventory index
		assertEquals(Arrays.asList(1, 2, 3, 4, 2, 3, 4), c.changes);
	}

	@Test
	public void shiftClick()
	{
		tile(0, GEM, 40);
		// Shift-click repeats while the same item keeps arriving, so 40 gems move in chunks of 16,
		// 16 and 8 to free player slots. The call returns the first 16.
		assertEquals("16gem", name(c.click(0, 0, 1)));
		assertState("- - - - -", "0=16gem, 1=16gem, 2=8gem", "-");
	}

	@Test
	public void hotbarSwap()
	{
		player(0, ORB, 2);
		player(9, GEM, 5);
		// Slot 5 is main slot 9, so its 5 gems and hotbar 0's 2 orbs trade places. Slot 0 then
		// takes the gems back out of hotbar 0.
		c.click(5, 0, 2);
		c.click(0, 0, 2);
		assertState("5gem - - - -", "9=2orb", "-");
		// another item in the hotbar goes to the first free slot first
		player(1, ORB, 3);
		// Hotbar 1's 3 orbs go to free slot 0 so that the 5 gems can enter hotbar 1.
		c.click(0, 1, 2);
		assertState("- - - - -", "0=3orb, 1=5gem, 9=2orb", "-");
		// over the slot limit: only what fits moves
		player(2, GEM, 64);
		// Only 16 of the 64 fit the base slot, so hotbar 2 keeps 48.
		c.click(1, 2, 2);
		assertState("- 16gem - - -", "0=3orb, 1=5gem, 2=48gem, 9=2orb", "-");
		// an over-full hotbar stack tops up the same item to the smaller of limit and maximum
		player(0, ORB, 70);
		player(9, ORB, 10);
		// Orbs stack to 16, so main slot 9 grows from 10 to 16, and the 70 in hotbar 0 drop by 6
		// to 64.
		c.click(5, 0, 2);
		assertState("- 16gem - - -", "0=64orb, 1=5gem, 2=48gem, 9=16orb", "-");
		// no free slot: nothing moves
		for(int i = 3; i < 36; i++) if(inv.mainInventory[i] == null) player(i, ORB, 1);
		tile(0, GEM, 5);
		c.click(0, 0, 2);
		assertEquals("5gem 64orb", name(tile.inventory.items[0]) + " " + name(inv.mainInventory[0]));
	}

	@Test
	public void creativeCloneDropAndToss()
	{
		tile(0, ORB, 3);
		// Mode 3 does nothing for a survival player; in creative it gives a full stack of 16 orbs.
		c.click(0, 2, 3);
		assertState("3orb - - - -", "", "-");
		player.field_71075_bZ.field_75098_d = true;
		c.click(0, 2, 3);
		assertState("3orb - - - -", "", "16orb");
		// Outside the window (-999), button 1 throws one orb; the next click throws the remaining
		// 15.
		c.click(-999, 1, 0);
		c.click(-999, 0, 1);
		// Mode 4 drops from slot 0: button 0 drops one orb and button 1 drops the remaining two.
		c.click(0, 0, 4);
		c.click(0, 1, 4);
		assertState("- - - - -", "", "-");
		List<String> dropped = new ArrayList<>();
		// The world's entities are exactly the dropped items, in drop order.
		for(Entity e : world.field_72996_f) dropped.add(name(((EntityItem) e).func_92059_d()));
		assertEquals(Arrays.asList("1orb", "15orb", "1orb", "2orb"), dropped);
	}

	@Test
	public void doubleClickCollect()
	{
		tile(0, GEM, 64);
		tile(1, GEM, 10);
		tile(4, GEM, 5);
		player(9, GEM, 30);
		held(GEM, 8);
		// partial stacks first, then the full one; the read-only slot is skipped
		c.click(2, 0, 6);
		assertState("48gem - - - 5gem", "", "64gem");
		// backward from the last slot, taking only what fits in hand
		player(8, GEM, 20);
		held(GEM, 50);
		// The last slot is hotbar 8, so 14 of its 20 gems fill the cursor from 50 to 64 and 6
		// remain.
		c.click(2, 1, 6);
		assertState("48gem - - - 5gem", "8=6gem", "64gem");
	}

	@Test
	public void dragModes()
	{
		tile(1, GEM, 10);
		player(9, GEM, 10);
		held(GEM, 64);
		// 64 split over 4 slots: 16 each, the base slot stops at its limit; output and read-only are not collected
		c.drag(0, 0, 1, 5, 6, 3, 4);
		assertState("16gem 16gem - - -", "9=26gem, 10=16gem", "10gem");
		// one each, only into as many slots as items held
		held(GEM, 3);
		// The fourth slot, 0, gets nothing because only 3 gems were held.
		c.drag(1, 2, 7, 8, 0);
		assertState("16gem 16gem 1gem - -", "9=26gem, 10=16gem, 11=1gem, 12=1gem", "-");
		// the stack maximum
		player(13, ORB, 10);
		held(ORB, 16);
		// A single slot would get all 16, but orbs stack to 16, so it gains 6 and 10 stay held.
		c.drag(0, 9);
		assertEquals("16orb 10orb", name(inv.mainInventory[13]) + " " + name(inv.func_70445_o()));
		// an invalid mode, or another click during a drag, ends it with nothing moved
		c.drag(2, 10);
		// This drag is started by hand, and the plain click on slot 0 breaks it without swapping
		// anything. The add and end steps after it then move nothing.
		c.click(-999, Container.func_94534_d(0, 0), 5);
		c.click(0, 0, 0);
		c.click(10, Container.func_94534_d(1, 0), 5);
		c.click(-999, Container.func_94534_d(2, 0), 5);
		assertEquals("16gem - 10orb", name(tile.inventory.items[0]) + " " + name(inv.mainInventory[14]) + " " + name(inv.func_70445_o()));
	}

	@Test
	public void playerSlotsSyncInteractAndClose()
	{
		// 5 tile slots plus the player's 36.
		assertEquals(41, c.field_75151_b.size());
		// Slot 31 is main 35 at the end of the third row (8 + 8*18 = 152, 84 + 2*18 = 120). Slot
		// 32 is hotbar 0 at y 84 + 58 = 142.
		for(int[] e : new int[][] {{31, 35, 152, 120}, {32, 0, 8, 142}})
		{
			Slot s = (Slot) c.field_75151_b.get(e[0]);
			assertSame(inv, s.field_75224_c);
			assertArrayEquals(e, new int[] {e[0], s.getSlotIndex(), s.xDisplayPosition, s.yDisplayPosition});
		}
		for(int id = -1; id < 2; id++)
		{
			// Each kind has one synced value, at id 0, so only those calls land: 7, 1L << 40 (the
			// addition binds before the shift) and 0.5. Ids -1 and 1 change nothing.
			c.notifyIntSync(id, 7 + id);
			c.notifyLongSync(id, 1L << 40 + id);
			c.notifyDoubleSync(id, 0.5 + id);
		}
		assertEquals("7 1099511627776 0.5", c.value + " " + c.big + " " + c.ratio);

		assertTrue(c.func_75145_c(player));
		// Moved out to 9 along this axis, the player fails the reach check.
		player.field_70165_t = 9;
		assertFalse(c.func_75145_c(player));
		player.field_70165_t = 0;
		// A different tile entity now standing at the container's position also ends interaction,
		// even with the player back in place.
		world.func_147455_a(0, 64, 0, new ExampleTile());
		assertFalse(c.func_75145_c(player));
		TileEntity other = new TileEntity();
		world.func_147455_a(1, 64, 0, other);
		// An anonymous subclass of ContainerBase with no overrides shows that the base check alone
		// follows the tile's invalidation.
		ContainerBase<TileEntity> plain = new ContainerBase<TileEntity>(other) {};
		assertTrue(plain.func_75145_c(player));
		other.func_145843_s();
		assertFalse(plain.func_75145_c(player));

		c.func_75134_a(player);
		// Closing once, after construction, leaves the tile's open and close counts at one each.
		assertEquals("1 1", tile.opened + " " + tile.closed);
	}

	@Test
	public void inventoryNbtDecreaseAndClosing()
	{
		Inventory items = new Inventory(5, "Items");
		items.items[0] = new ItemStack(GEM, 20);
		items.items[1] = new ItemStack(GEM, 0);
		ItemStack tagged = items.items[3] = new ItemStack(ORB, 3, 2);
		tagged.field_77990_d = new NBTTagCompound();
		tagged.field_77990_d.func_74768_a("charge", 5);
		NBTTagCompound nbt = new NBTTagCompound();
		items.writeToNBT(nbt);
		NBTTagList list = nbt.func_150295_c("Items", 10);
		// The zero-size stack in slot 1 is not written, so only the two real stacks are in the
		// list.
		assertEquals(2, list.func_74745_c());
		list.func_150305_b(0).func_74768_a("slotCount", 70);
		Inventory back = new Inventory(4, "Items");
		back.items[2] = new ItemStack(GEM);
		// Reading clears slot 2's gem, accepts the stored count of 70 even though it exceeds 64,
		// and restores the orb's meta and tag.
		back.readFromNBT(nbt);
		assertEquals("[70xexamplecontainers:gem@0, null, null, 3xexamplecontainers:orb@2]", Arrays.toString(back.items));
		assertEquals(tagged.field_77990_d, back.items[3].field_77990_d);

		// Taking 8 from 20 leaves 12; asking for 20 then returns just those 12; the empty slot
		// returns null.
		assertEquals("8gem 12gem -", name(items.func_70298_a(0, 8)) + " " + name(items.func_70298_a(0, 20)) + " " + name(items.func_70298_a(0, 1)));
		// The first call hands back the very stack and empties the slot, so the second call gets
		// null.
		assertSame(tagged, items.func_70304_b(3));
		assertNull(items.func_70304_b(3));
		assertFalse(items.func_70300_a(player));
	}

	@Test
	public void tankFilterAmountTypeAndInfo()
	{
		Tank tank = new Tank("tank", 1000);
		tank.setFluid(new FluidStack(FluidRegistry.WATER, 0));
		// A zero-amount stack counts as no fluid, so the id is -1.
		assertEquals(-1, tank.getFluidID());
		tank.setFluid(new FluidStack(FluidRegistry.WATER, 300));
		// Changing the type keeps the amount, giving lava 300.
		tank.setFluidType(FluidRegistry.getFluidID("lava"));
		assertEquals(FluidRegistry.LAVA + " 300", tank.getFluidType().get() + " " + tank.getFluidAmount());
		tank.setFluidType(99);
		assertTrue(tank.isEmpty());
		tank.setFluid(new FluidStack(FluidRegistry.WATER, 300));
		// A filter can't be set while fluid is present; draining to 0 first lets it through.
		assertThrows(IllegalStateException.class, () -> tank.setFilter(FluidRegistry.LAVA));
		tank.setFluidAmount(0);
		tank.setFilter(FluidRegistry.LAVA);
		assertThrows(IllegalStateException.class, () -> tank.setFluid(new FluidStack(FluidRegistry.LAVA, 1)));
		// The amount alone refills the tank with lava, 400 of its 1000 capacity, as the info check
		// below confirms.
		tank.setFluidAmount(400);
		FluidStack stack = tank.getFluid();
		// Setting an amount again reuses the tank's existing FluidStack object.
		tank.setFluidAmount(400);
		assertSame(stack, tank.getFluid());
		FluidTankInfo[] info = tank.asSingleArrayInfo();
		assertEquals("1 lava 400 1000", info.length + " " + info[0].fluid.getFluid().getName() + " " + info[0].fluid.amount + " " + info[0].capacity);
		// A negative amount empties the tank, so its info carries no fluid.
		tank.setFluidAmount(-5);
		assertNull(tank.getInfo().fluid);
	}
}
