package example.containers;

import java.util.ArrayList;
import java.util.List;

import ml.luxinfine.helper.containers.ContainerBase;
import ml.luxinfine.helper.containers.slots.BaseSlot;
import ml.luxinfine.helper.containers.slots.InputSlot;
import ml.luxinfine.helper.containers.slots.OutputSlot;
import ml.luxinfine.helper.containers.slots.ReadOnlySlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Slots 0-4 over the tile's inventory: a plain slot, a base slot (limit 16, no orbs), an input, an output and a
 * read-only slot; then the player's 36 slots. Slot changes are recorded by inventory index.
 */
public class ExampleContainer extends ContainerBase<ExampleTile>
{
	public final EntityPlayer player;
	public final List<Integer> changes = new ArrayList<>();
	public int value;
	public long big;
	public double ratio;

	public ExampleContainer(ExampleTile tile, EntityPlayer player)
	{
		super(tile);
		this.player = player;
		// A plain slot has no listener, so slot 0 never shows in changes.
		func_75146_a(new Slot(tile.inventory, 0, 8, 20));
		// Slot 1 limits stacks to 16 and refuses orbs. Listeners get the inventory index.
		func_75146_a(new BaseSlot(tile.inventory, 1, 26, 20, 16, changes::add).setValidStackPredicate(s -> s.func_77973_b() != ExampleContainersMod.ORB));
		func_75146_a(new InputSlot(tile.inventory, 2, 44, 20, changes::add));
		func_75146_a(new OutputSlot(tile.inventory, 3, 62, 20, changes::add));
		func_75146_a(new ReadOnlySlot(tile.inventory, 4, 80, 20, changes::add));
		// Ids 5 to 31 map to player slots 9 to 35, and ids 32 to 40 to hotbar slots 0 to 8, in
		// rows of 18 pixels.
		addPlayerSlots(player, 8, 84);
		// Each of the three types gets its own id 0.
		addToSync(() -> value, v -> value = v);
		addLongToSync(() -> big, v -> big = v);
		addDoubleToSync(() -> ratio, v -> ratio = v);
	}

	/** Shift-click moves up to 16 items of a tile slot to the first free player slot. */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = (Slot) field_75151_b.get(index);
		// -1 when the player has no empty slot.
		int free = player.field_71071_by.func_70447_i();
		// Player slots, empty slots and a full inventory return null. That ends any repeat of the
		// shift-click.
		if(index >= 5 || !slot.func_75216_d() || free < 0) return null;
		ItemStack moved = slot.func_75209_a(16);
		player.field_71071_by.func_70299_a(free, moved);
		return moved;
	}

	public ItemStack click(int slotId, int button, int type)
	{
		return func_75144_a(slotId, button, type, player);
	}

	/** Drag mode over the slots: the start, each slot, the end. */
	public void drag(int mode, int... slotIds)
	{
		// func_94534_d packs the drag stage and mode into the button: 0 starts, 1 adds a slot, 2
		// ends. -999 is outside the window.
		click(-999, func_94534_d(0, mode), 5);
		for(int id : slotIds) click(id, func_94534_d(1, mode), 5);
		click(-999, func_94534_d(2, mode), 5);
	}

	/** e.g. "tile [20gem - - - -] player {9=30gem} held 4orb" */
	public String describe()
	{
		StringBuilder sb = new StringBuilder("tile [");
		for(int i = 0; i < 5; i++) sb.append(i == 0 ? "" : " ").append(name(tileEntity.inventory.items[i]));
		sb.append("] player {");
		ItemStack[] main = player.field_71071_by.mainInventory;
		String sep = "";
		for(int i = 0; i < main.length; i++)
			if(main[i] != null)
			{
				sb.append(sep).append(i).append('=').append(name(main[i]));
				sep = ", ";
			}
		return sb.append("} held ").append(name(player.field_71071_by.func_70445_o())).toString();
	}

	public static String name(ItemStack stack)
	{
		if(stack == null) return "-";
		String id = Item.field_150901_e.func_148750_c(stack.func_77973_b());
		// Size followed by the registry name without its namespace, e.g. 7gem.
		return stack.field_77994_a + id.substring(id.indexOf(':') + 1);
	}
}
