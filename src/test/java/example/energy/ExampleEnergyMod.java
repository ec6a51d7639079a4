/*
 * At init this registers Battery, then prints a short run-through: charging and discharging a
 * battery stack, its tooltip, and energy moving from a generator Machine across one Cable to a
 * consumer. The move runs once plainly and once with shock on next to a player. Finally the
 * consumer is saved and reloaded. Everything runs in a World built here. Only the move helper
 * debits the generator, because the net's injection leaves the injecting tile unchanged.
 */
package example.energy;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import ml.luxinfine.helper.items.EnergyItem.EnergyItemManager;
import ml.luxinfine.helper.utils.ic_energy.EnergyTransferProps;
import ml.luxinfine.helper.utils.ic_energy.ICEnergyNet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import team.luxinfine.helper.configrules.EnergyTooltipHandler;

/** A battery, and two machines joined by a cable in a world, a player by it; prints what the energy does. */
@Mod(modid = "ExampleEnergy", name = "Example energy", version = "1")
public class ExampleEnergyMod
{
	public static final Battery BATTERY = new Battery();

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		Item.field_150901_e.func_148756_a(4100, "exampleenergy:battery", BATTERY);
		ItemStack stack = BATTERY.charged(0);
		// From empty, 1000 RF is capped by the 100 EU/t input: 400 RF is taken and 100 EU stored.
		// The discharge then gives the 50 EU output cap, leaving 50.
		say("battery takes " + BATTERY.receiveEnergy(stack, 1000, false) + " RF, now " + BATTERY.getEnergy(stack) + " EU");
		say("battery gives " + EnergyItemManager.INSTANCE.discharge(stack, 1000, 1, false, true, false) + " EU, now " + BATTERY.getEnergy(stack) + " EU");
		List<String> tooltip = new ArrayList<>();
		new EnergyTooltipHandler().onItemTooltip(new ItemTooltipEvent(stack, null, tooltip, false));
		say("battery tooltip " + tooltip);

		World world = new World(0, false);
		Machine generator = new Machine(), consumer = new Machine();
		world.func_147455_a(0, 64, 0, generator);
		world.func_147455_a(1, 64, 0, new Cable());
		world.func_147455_a(2, 64, 0, consumer);
		generator.setEnergy(1000);
		// 32 EU at 32 volts is tier 1 and the consumer's rate 32 takes all of it, so the consumer
		// holds 32 and the generator 968.
		say("net moves " + move(world, generator, 32, new EnergyTransferProps()) + " EU at 32 EU/t, consumer holds " + consumer.getEnergy() + " EU");
		EntityPlayer player = new EntityPlayer(world, null);
		player.field_70163_u = 64;
		world.func_72838_d(player);
		// The player at x 0, y 64 stands beside the cable, so the second packet can shock them.
		say("net moves " + move(world, generator, 32, new EnergyTransferProps(false, true, 1.5F, 0.1F, false, false, 4)) + " EU with bare-wire shock on, a player by the cable has " + player.func_110143_aJ() + " health of 20");
		NBTTagCompound info = new NBTTagCompound();
		consumer.func_145841_b(info);
		Machine loaded = new Machine();
		loaded.func_145839_a(info);
		say("consumer saved as " + info + ", loaded back with " + loaded.getEnergy() + " EU");
	}

	/** The generator sends a packet of this voltage and loses what the net took. */
	private static double move(World world, Machine generator, double voltage, EnergyTransferProps props)
	{
		// The voltage doubles as the amount, so one full packet of that tier leaves the fixed
		// coordinates 0,64,0, which is where the generator sits. The return value is what the net
		// delivered.
		double moved = ICEnergyNet.injectEnergy(world, 0, 64, 0, voltage, voltage, false, props);
		// The debit is made here because injectEnergy does not take energy from the tile at the
		// injection point.
		generator.setEnergy(generator.getEnergy() - moved);
		return moved;
	}

	private static void say(String line)
	{
		System.out.println("[example.energy] " + line);
	}
}
