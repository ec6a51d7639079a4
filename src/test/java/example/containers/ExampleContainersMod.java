/*
 * Registers a gem item and an orb item that stacks to 16. On init it runs a scripted session: it
 * opens a container with stacks in the tile and in the player inventory, then performs one click
 * of each type, a drag and a close, printing the container state after every step. ContainersTest
 * also uses open to build each test's fixture.
 */
package example.containers;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Builds a container over a tile and a player, performs each click type and prints the slots and held stack after each. */
@Mod(modid = "ExampleContainers", name = "Example containers", version = "1")
public class ExampleContainersMod
{
	/**
	 * The orb's limit of 16 is what the tests' split, clone and top-up numbers rely on.
	 */
	public static final Item GEM = new Item(), ORB = new Item().func_77625_d(16);

	/**
	 * The items are registered in a static block so their names exist before any stack is printed;
	 * ExampleContainer.name reads the registry to print gem and orb.
	 */
	static
	{
		Item.field_150901_e.func_148756_a(4200, "examplecontainers:gem", GEM);
		Item.field_150901_e.func_148756_a(4201, "examplecontainers:orb", ORB);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		World world = new World(0, false);
		ExampleContainer c = open(world);
		ExampleTile tile = c.tileEntity;
		EntityPlayer player = c.player;
		tile.inventory.func_70299_a(0, new ItemStack(GEM, 20));
		tile.inventory.func_70299_a(3, new ItemStack(GEM, 40));
		player.field_71071_by.func_70299_a(0, new ItemStack(ORB, 5));
		player.field_71071_by.func_70299_a(9, new ItemStack(GEM, 30));
		say("start: " + c.describe() + ", can interact " + c.func_75145_c(player));
		click(c, "pick up slot 0", 0, 0, 0);
		click(c, "place into the base slot", 1, 0, 0);
		click(c, "place into the input slot", 2, 0, 0);
		click(c, "shift-click the output slot", 3, 0, 1);
		click(c, "hotbar 0 swap with slot 0", 0, 0, 2);
		// Only a creative player gets a stack from the clone click below; in survival that click
		// does nothing.
		player.field_71075_bZ.field_75098_d = true;
		click(c, "creative clone of slot 0", 0, 2, 3);
		click(c, "toss all outside", -999, 0, 0);
		click(c, "drop all of the input slot", 2, 1, 4);
		click(c, "pick up hotbar 1", 33, 0, 0);
		click(c, "double-click collect", 33, 0, 6);
		c.drag(0, 1, 2);
		say("drag split over slots 1, 2: " + c.describe());
		c.func_75134_a(player);
		say("closed: " + c.describe() + ", opened " + tile.opened + ", closed " + tile.closed + ", items in the world " + world.field_72996_f.size());
	}

	/** A container over a tile at 0,64,0 and a player standing there. */
	public static ExampleContainer open(World world)
	{
		ExampleTile tile = new ExampleTile();
		world.func_147455_a(0, 64, 0, tile);
		EntityPlayer player = new EntityPlayer(world, null);
		// Setting field_70163_u to 64 is what puts the player at the tile, which ContainersTest's
		// reach checks depend on.
		player.field_70163_u = 64;
		return new ExampleContainer(tile, player);
	}

	private static void click(ExampleContainer c, String what, int slotId, int button, int type)
	{
		c.click(slotId, button, type);
		say(what + ": " + c.describe());
	}

	private static void say(String line)
	{
		System.out.println("[example.containers] " + line);
	}
}
