/*
 * JUnit checks of the energy helpers in a small world laid out as source, two cables and sink.
 * They cover conversions and tiers, the Battery item from its RF and EU sides, the Machine tile,
 * and net injection and extraction. JUnit builds a new instance for each test, so the fields start
 * fresh each time. setUp fixes the config statics at RFFromEU 4 with tiers and EU on. restore puts
 * back the values captured when the instance was built, so one test's changes cannot leak into the
 * next.
 */
package example.energy;

import static org.junit.Assert.*;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ml.luxinfine.helper.items.EnergyItem.EnergyItemManager;
import ml.luxinfine.helper.utils.ic_energy.EnergyTransferProps;
import ml.luxinfine.helper.utils.ic_energy.ICEnergyNet;
import ml.luxinfine.helper.utils.objects.EnergyType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import team.luxinfine.helper.configrules.EnergyNetManager;
import team.luxinfine.helper.configrules.EnergyTiers;
import team.luxinfine.helper.configrules.EnergyTooltipHandler;
import team.luxinfine.helper.configrules.HelperConfig;

public class EnergyTest
{
	final Battery battery = new Battery();
	final EnergyItemManager manager = EnergyItemManager.getInstance();
	final World world = new World(0, false);
	final Machine source = new Machine(), sink = new Machine();
	/**
	 * These are read at field initialisation, before setUp runs, so they hold the values in effect
	 * before this test changed anything.
	 */
	final double savedRFFromEU = HelperConfig.RFFromEU;
	final boolean savedTiersEnabled = HelperConfig.enableIC2EnergyTiersSystem, savedHasEU = EnergyType.hasEU;
	final List<String> lines = new ArrayList<>();

	@After
	public void restore()
	{
		HelperConfig.RFFromEU = savedRFFromEU;
		HelperConfig.enableIC2EnergyTiersSystem = savedTiersEnabled;
		EnergyType.hasEU = savedHasEU;
	}

	@Before
	public void setUp()
	{
		HelperConfig.RFFromEU = 4;
		HelperConfig.enableIC2EnergyTiersSystem = EnergyType.hasEU = true;
		// source - cable - cable - sink
		world.func_147455_a(0, 64, 0, source);
		world.func_147455_a(1, 64, 0, new Cable());
		world.func_147455_a(2, 64, 0, new Cable());
		world.func_147455_a(3, 64, 0, sink);
		// This is 5000 of the Machine's 10000 capacity, so the source can give energy and the sink
		// can still take it.
		source.setEnergy(5000);
	}

	@Test
	public void energyTypeAndTiers()
	{
		// EUToRF multiplies by 4. For 1.4, the 5.6 becomes 5 with true and 6 with false. 1e12
		// saturates at Integer.MAX_VALUE, and a negative amount gives 0.
		assertEquals("5 6 2147483647 0", EnergyType.EUToRF(1.4, true) + " " + EnergyType.EUToRF(1.4, false) + " " + EnergyType.EUToRF(1e12, true) + " " + EnergyType.EUToRF(-3, false));
		// 10 RF divided by 4 gives 2.5 EU.
		assertEquals(2.5, EnergyType.RFToEU(10), 0);
		assertEquals("1,234.5 / 2,000 EU", EnergyType.EU.formatEUStored(1234.5, 2000));
		assertEquals("512 RF/t", EnergyType.RF.formatEUPerTick(128));
		assertEquals(EnergyType.EU, EnergyType.getShowableEnergyType());
		// With EU absent, RF is shown. Once RFFromEU is 0, the shown type falls back to EU and RF
		// converts to nothing.
		EnergyType.hasEU = false;
		assertEquals(EnergyType.RF, EnergyType.getShowableEnergyType());
		HelperConfig.RFFromEU = 0;
		assertEquals(EnergyType.EU, EnergyType.getShowableEnergyType());
		assertEquals(0, EnergyType.RFToEU(10), 0);
		String tiers = "";
		// 8 is tier 0, 9 and 32 are tier 1, and 33 is tier 2, so each tier's upper bound is
		// inclusive.
		for(double eu : new double[] {8, 9, 32, 33}) tiers += EnergyTiers.tierFromEU(eu);
		assertEquals("0112", tiers);
	}

	@Test
	public void itemRfSide()
	{
		ItemStack stack = battery.charged(0);
		// At 4 RF per EU, a simulated 1000 RF is capped by the 100 EU/t input to 400 RF and stores
		// nothing. The real call stores 100 EU. Extracting 1000 RF is then capped by the 50 EU/t
		// output to 200 RF, leaving 50 EU, which reads as 200 of 4000 RF.
		assertEquals("400 0.0 400 200 50.0 200 4000", battery.receiveEnergy(stack, 1000, true) + " " + battery.getEnergy(stack) + " " + battery.receiveEnergy(stack, 1000, false)
			+ " " + battery.extractEnergy(stack, 1000, false) + " " + battery.getEnergy(stack) + " " + battery.getEnergyStored(stack) + " " + battery.getMaxEnergyStored(stack));
	}

	@Test
	public void itemEuSide()
	{
		ItemStack stack = battery.charged(0);
		// The first charge is held to the 100 per tick limit. The second, with true as the fourth
		// argument, takes 400, which is above that limit, for a total of 500. The discharge gives
		// the 50 output cap, leaving 450.
		assertEquals("100.0 400.0 50.0 450.0", manager.charge(stack, 500, 1, false, false) + " " + manager.charge(stack, 400, 1, true, false) + " "
			+ manager.discharge(stack, 500, 1, false, true, false) + " " + manager.getCharge(stack));
		EntityPlayer player = new EntityPlayer(world, null);
		player.field_71071_by.armorInventory[2] = battery.charged(300);
		assertTrue(manager.canUse(stack, 450));
		// 700 is more than the 450 held, so the worn battery's 300 goes entirely and the stack
		// gives the other 400, leaving 50. After that, 100 fails because only 50 remains and the
		// worn battery is empty.
		assertTrue(manager.use(stack, 700, player));
		assertEquals(50, manager.getCharge(stack), 0);
		assertEquals(0, battery.getEnergy(player.field_71071_by.armorInventory[2]), 0);
		assertFalse(manager.use(stack, 100, player));
	}

	@Test
	public void itemRefusals()
	{
		ItemStack full = battery.charged(1000), empty = battery.charged(0), stacked = battery.charged(500);
		// A stack of two batteries is refused by every call below, like the full and empty ones,
		// and so is tier 0.
		stacked.field_77994_a = 2;
		// full, empty, stacked and a tier too low: every call moves nothing
		assertEquals(0, battery.receiveEnergy(full, 10, false) + manager.charge(full, 10, 1, false, false) + battery.extractEnergy(empty, 10, false)
			+ manager.discharge(empty, 10, 1, false, true, false) + battery.receiveEnergy(stacked, 10, false) + battery.extractEnergy(stacked, 10, false)
			+ manager.charge(stacked, 10, 1, false, false) + manager.discharge(stacked, 10, 1, false, true, false) + manager.charge(empty, 10, 0, false, false), 0);
		assertFalse(battery.addEnergy(full, 1) || battery.useEnergy(empty, 1));
		// A negative amount throws IllegalArgumentException rather than returning false.
		assertThrows(IllegalArgumentException.class, () -> battery.useEnergy(full, -1));
	}

	@Test
	public void itemTooltip()
	{
		// The battery is charged with 1200, above its 1000 limit, yet the tooltip shows 1,000 /
		// 1,000.
		new EnergyTooltipHandler().onItemTooltip(new ItemTooltipEvent(battery.charged(1200), null, lines, false));
		assertEquals("[Energy: 1,000 / 1,000 EU, Max input: 100 EU/t, Max output: 50 EU/t]", lines.toString());
	}

	@Test
	public void tileDirectAndTiers()
	{
		// The sink starts empty. A negative amount moves nothing, and 20000 is capped at the 10000
		// capacity. Once full, 1 more gives 0. Extracting gives back all 10000, and then nothing.
		// The 32 EU/t rate does not limit these direct calls.
		assertEquals("0.0 10000.0 0.0 10000.0 0.0", sink.receiveEUEnergyDirect(-5, false) + " " + sink.receiveEUEnergyDirect(20000, false) + " "
			+ sink.receiveEUEnergyDirect(1, false) + " " + sink.extractEUEnergyDirect(20000, false) + " " + sink.extractEUEnergyDirect(1, false));
		source.rate = 100;
		// With rate 100, both tiers are 2 because 100 is above 32. getEnergyScaled(20) maps 5000
		// of 10000 to 10.
		assertEquals("2 2 10", source.getSinkTier() + " " + source.getSourceTier() + " " + source.getEnergyScaled(20));
		assertTrue(source.canConnectEnergy(ForgeDirection.UP));
		HelperConfig.RFFromEU = 0;
		// With RFFromEU at 0, the tile reports no connection, even on a side it accepts.
		assertFalse(source.canConnectEnergy(ForgeDirection.UP));
		HelperConfig.enableIC2EnergyTiersSystem = false;
		// With tiers off, the sink tier is 32767 (Short.MAX_VALUE) and the source tier is 0.
		assertEquals("32767 0", source.getSinkTier() + " " + source.getSourceTier());
	}

	@Test
	public void tileTooltipsAndSave()
	{
		// Three passes append to one list: tiers on, then tiers off with no tier lines, then with
		// saved NBT, which shows stored over max and the saved input rate in place of the tile's
		// own 32.
		source.handleTooltips(null, null, lines, false);
		HelperConfig.enableIC2EnergyTiersSystem = false;
		source.handleTooltips(null, null, lines, false);
		NBTTagCompound info = new NBTTagCompound();
		info.func_74780_a("maxEnergy", 1000);
		info.func_74780_a("storedEnergy", 250);
		info.func_74780_a("inputRate", 128);
		source.handleTooltips(null, info, lines, true);
		assertEquals("[Energy storage: 10,000 EU, Input rate: 32 EU/t, Input tier: 1, Output rate: 32 EU/t, Output tier: 1, Energy storage: 10,000 EU, "
			+ "Input rate: 32 EU/t, Output rate: 32 EU/t, Energy storage: 250 / 1,000 EU, Input rate: 128 EU/t]", lines.toString());
		// Energy and rotation round-trip through NBT into a fresh Machine.
		source.rotation = 3;
		source.func_145841_b(info = new NBTTagCompound());
		Machine loaded = new Machine();
		loaded.func_145839_a(info);
		assertEquals("5000.0 3", loaded.getEnergy() + " " + loaded.getRotation());
	}

	@Test
	public void netMovesEnergyByTier()
	{
		// plain uses the defaults. refuse differs by its sixth argument, true, which the
		// assertions below show turning an over-tier packet away.
		EnergyTransferProps plain = new EnergyTransferProps(), refuse = new EnergyTransferProps(false, false, 0, 0, false, true, 4);
		// 30 EU at 32 volts is tier 1 and reaches the sink through both cables. The injection does
		// not debit the source, so the source only loses the 20 drawn by the extraction at the
		// sink's end, ending at 4980.
		assertEquals(30, ICEnergyNet.injectEnergy(world, 0, 64, 0, 30, 32, false, plain), 0);
		assertEquals(20, ICEnergyNet.extractEnergy(world, 3, 64, 0, 20, 1, false, plain), 0);
		assertEquals("30.0 4980.0", sink.getEnergy() + " " + source.getEnergy());
		// tier 2 into a tier 1 sink: taken, refused, or the sink explodes
		assertEquals(10, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 128, false, plain), 0);
		assertEquals(0, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 128, false, refuse), 0);
		assertEquals(0, ICEnergyNet.extractEnergy(world, 3, 64, 0, 10, 0, false, refuse), 0);
		// The fifth argument set to true makes the sink blow up instead: its tile is removed and
		// one explosion is recorded.
		assertEquals(0, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 128, false, new EnergyTransferProps(false, false, 0, 0, true, false, 4)), 0);
		assertNull(world.func_147438_o(3, 64, 0));
		assertEquals(1, world.explosions.size());
	}

	@Test
	public void netMeltsCablesAboveMaxLevel()
	{
		// With melting on and 1 as the last argument, a simulated tier-2 packet leaves the cable
		// standing. The real one melts the first cable, after which even tier 1 moves nothing
		// because the path is broken.
		EnergyTransferProps props = new EnergyTransferProps(true, false, 0, 0, false, false, 1);
		assertEquals(0, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 128, true, props), 0);
		assertNotNull(world.func_147438_o(1, 64, 0));
		assertEquals(0, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 128, false, props), 0);
		assertNull(world.func_147438_o(1, 64, 0));
		assertEquals(0, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 32, false, props), 0);
	}

	@Test
	public void netShocksNearCables()
	{
		EntityPlayer near = new EntityPlayer(world, null), far = new EntityPlayer(world, null);
		// Both players stand at y 64; far is moved to x 4, so only near is beside the cables.
		near.field_70163_u = far.field_70163_u = 64;
		far.field_70165_t = 4;
		world.func_72838_d(near);
		world.func_72838_d(far);
		EnergyTransferProps shock = new EnergyTransferProps(false, true, 1.5F, 0.1F, false, false, 4);
		// The simulated injection and the one with default props shock nobody. Only the real shock
		// injection costs near 3 health, from 20 to 17, while far is untouched.
		ICEnergyNet.injectEnergy(world, 0, 64, 0, 30, 32, true, shock);
		ICEnergyNet.injectEnergy(world, 0, 64, 0, 30, 32, false, new EnergyTransferProps());
		ICEnergyNet.injectEnergy(world, 0, 64, 0, 30, 32, false, shock);
		assertEquals("17.0 20.0", near.func_110143_aJ() + " " + far.func_110143_aJ());
	}

	@Test
	public void netDroppedWithWorld()
	{
		// The net made for a throwaway World is held only weakly. Each round collects garbage and
		// calls getNet again, for up to 50 rounds, stopping once the reference clears. The manager
		// must not keep a net alive once its world is gone.
		WeakReference<Object> net = new WeakReference<>(EnergyNetManager.getNet(new World(0, false), true));
		for(int i = 0; i < 50 && net.get() != null; i++)
		{
			System.gc();
			EnergyNetManager.getNet(null, false);
		}
		assertNull(net.get());
	}
}
