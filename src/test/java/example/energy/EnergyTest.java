package example.energy;

import static org.junit.Assert.*;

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

import team.luxinfine.helper.configrules.EnergyTiers;
import team.luxinfine.helper.configrules.EnergyTooltipHandler;
import team.luxinfine.helper.configrules.HelperConfig;
import team.luxinfine.helper.configrules.InputNbtKeys;
import team.luxinfine.helper.configrules.PingIconLabels;
import team.luxinfine.helper.configrules.StoredEnergyKeys;

public class EnergyTest
{
	final Battery battery = new Battery();
	final EnergyItemManager manager = EnergyItemManager.getInstance();
	World world = new World(0, false);
	Machine source, sink;
	final double rate = HelperConfig.RFFromEU;
	final boolean tiers = HelperConfig.enableIC2EnergyTiersSystem, hasEU = EnergyType.hasEU;

	@After
	public void restore()
	{
		HelperConfig.RFFromEU = rate;
		HelperConfig.enableIC2EnergyTiersSystem = tiers;
		EnergyType.hasEU = hasEU;
	}

	@Before
	public void setUp()
	{
		HelperConfig.RFFromEU = 4;
		HelperConfig.enableIC2EnergyTiersSystem = true;
		EnergyType.hasEU = true;
		// source - cable - cable - sink
		world.func_147455_a(0, 64, 0, source = new Machine());
		world.func_147455_a(1, 64, 0, new Cable());
		world.func_147455_a(2, 64, 0, new Cable());
		world.func_147455_a(3, 64, 0, sink = new Machine());
		source.setEnergy(5000);
	}

	@Test
	public void energyTypeAndTiers()
	{
		assertEquals(5, EnergyType.EUToRF(1.4, true));
		assertEquals(6, EnergyType.EUToRF(1.4, false));
		assertEquals(Integer.MAX_VALUE, EnergyType.EUToRF(1e12, true));
		assertEquals(0, EnergyType.EUToRF(-3, false));
		assertEquals(2.5, EnergyType.RFToEU(10), 0);
		assertEquals("1,234.5 / 2,000 EU", EnergyType.EU.formatEUStored(1234.5, 2000));
		assertEquals("512 RF/t", EnergyType.RF.formatEUPerTick(128));
		assertEquals(EnergyType.EU, EnergyType.getShowableEnergyType());
		EnergyType.hasEU = false;
		assertEquals(EnergyType.RF, EnergyType.getShowableEnergyType());
		HelperConfig.RFFromEU = 0;
		assertEquals(EnergyType.EU, EnergyType.getShowableEnergyType());
		assertEquals(0, EnergyType.RFToEU(10), 0);
		double[] eu = {0, 8, 9, 32, 33, 128, 512, 2048, 2049};
		int[] tiers = {0, 0, 1, 1, 2, 2, 3, 4, 5};
		for(int i = 0; i < eu.length; i++) assertEquals(tiers[i], EnergyTiers.tierFromEU(eu[i]));
	}

	@Test
	public void itemRfSide()
	{
		ItemStack stack = battery.charged(0);
		assertEquals(400, battery.receiveEnergy(stack, 1000, true));
		assertEquals(0, battery.getEnergy(stack), 0);
		assertEquals(400, battery.receiveEnergy(stack, 1000, false));
		assertEquals(200, battery.extractEnergy(stack, 1000, false));
		assertEquals(50, battery.getEnergy(stack), 0);
		assertEquals(200, battery.getEnergyStored(stack));
		assertEquals(4000, battery.getMaxEnergyStored(stack));
	}

	@Test
	public void itemEuSide()
	{
		ItemStack stack = battery.charged(0);
		assertEquals(100, manager.charge(stack, 500, 1, false, false), 0);
		assertEquals(400, manager.charge(stack, 400, 1, true, false), 0);
		assertEquals(50, manager.discharge(stack, 500, 1, false, true, false), 0);
		assertEquals(450, manager.getCharge(stack), 0);
		EntityPlayer player = new EntityPlayer(world, null);
		player.field_71071_by.armorInventory[2] = battery.charged(300);
		assertTrue(manager.canUse(stack, 450));
		assertTrue(manager.use(stack, 700, player));
		assertEquals(50, manager.getCharge(stack), 0);
		assertEquals(0, battery.getEnergy(player.field_71071_by.armorInventory[2]), 0);
		assertFalse(manager.use(stack, 100, player));
	}

	@Test
	public void itemRefusals()
	{
		ItemStack full = battery.charged(1000), empty = battery.charged(0), stacked = battery.charged(500);
		stacked.field_77994_a = 2;
		assertEquals(0, battery.receiveEnergy(full, 10, false));
		assertEquals(0, manager.charge(full, 10, 1, false, false), 0);
		assertFalse(battery.addEnergy(full, 1));
		assertEquals(0, battery.extractEnergy(empty, 10, false));
		assertEquals(0, manager.discharge(empty, 10, 1, false, true, false), 0);
		assertFalse(battery.useEnergy(empty, 1));
		assertEquals(0, battery.receiveEnergy(stacked, 10, false));
		assertEquals(0, battery.extractEnergy(stacked, 10, false));
		assertEquals(0, manager.charge(stacked, 10, 1, false, false), 0);
		assertEquals(0, manager.discharge(stacked, 10, 1, false, true, false), 0);
		assertEquals(0, manager.charge(empty, 10, 0, false, false), 0);
		try
		{
			battery.useEnergy(full, -1);
			fail();
		}
		catch(IllegalArgumentException expected)
		{
		}
	}

	@Test
	public void itemTooltip()
	{
		List<String> lines = new ArrayList<>();
		new EnergyTooltipHandler().onItemTooltip(new ItemTooltipEvent(battery.charged(1200), null, lines, false));
		assertEquals(3, lines.size());
		assertTrue(lines.get(0), lines.get(0).contains("1,000 / 1,000 EU"));
		assertTrue(lines.get(2), lines.get(2).contains("50 EU"));
	}

	@Test
	public void tileDirectAndTiers()
	{
		assertEquals(0, sink.receiveEUEnergyDirect(-5, false), 0);
		assertEquals(10000, sink.receiveEUEnergyDirect(20000, false), 0);
		assertEquals(0, sink.receiveEUEnergyDirect(1, false), 0);
		assertEquals(10000, sink.extractEUEnergyDirect(20000, false), 0);
		assertEquals(0, sink.extractEUEnergyDirect(1, false), 0);
		source.rate = 100;
		assertEquals(2, source.getSinkTier());
		assertEquals(2, source.getSourceTier());
		assertEquals(10, source.getEnergyScaled(20));
		assertTrue(source.canConnectEnergy(ForgeDirection.UP));
		HelperConfig.RFFromEU = 0;
		assertFalse(source.canConnectEnergy(ForgeDirection.UP));
		HelperConfig.enableIC2EnergyTiersSystem = false;
		assertEquals(0x7FFF, source.getSinkTier());
		assertEquals(0, source.getSourceTier());
	}

	@Test
	public void tileTooltipsAndSave()
	{
		List<String> lines = new ArrayList<>();
		source.handleTooltips(null, null, lines, false);
		assertEquals(5, lines.size());
		assertTrue(lines.get(1), lines.get(1).contains("32 EU/t"));
		HelperConfig.enableIC2EnergyTiersSystem = false;
		lines.clear();
		source.handleTooltips(null, null, lines, false);
		assertEquals(3, lines.size());
		NBTTagCompound drop = new NBTTagCompound();
		drop.func_74780_a(PingIconLabels.maxEnergyKey, 1000);
		drop.func_74780_a(StoredEnergyKeys.storedEnergyKey, 250);
		drop.func_74780_a(InputNbtKeys.inputRateKey, 128);
		lines.clear();
		source.handleTooltips(null, drop, lines, true);
		assertEquals(2, lines.size());
		assertTrue(lines.get(0), lines.get(0).contains("250 / 1,000 EU"));
		assertTrue(lines.get(1), lines.get(1).contains("128 EU/t"));
		source.rotation = 3;
		NBTTagCompound info = new NBTTagCompound();
		source.func_145841_b(info);
		Machine loaded = new Machine();
		loaded.func_145839_a(info);
		assertEquals(5000, loaded.getEnergy(), 0);
		assertEquals(3, loaded.getRotation());
	}

	@Test
	public void netMovesEnergyByTier()
	{
		EnergyTransferProps plain = new EnergyTransferProps();
		assertEquals(30, ICEnergyNet.injectEnergy(world, 0, 64, 0, 30, 32, false, plain), 0);
		assertEquals(30, sink.getEnergy(), 0);
		assertEquals(20, ICEnergyNet.extractEnergy(world, 3, 64, 0, 20, 1, false, plain), 0);
		assertEquals(4980, source.getEnergy(), 0);
		// tier 2 into a tier 1 sink: taken, refused, or the sink explodes
		assertEquals(10, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 128, false, plain), 0);
		assertEquals(0, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 128, false, new EnergyTransferProps(false, false, 0, 0, false, true, 4)), 0);
		assertEquals(0, ICEnergyNet.extractEnergy(world, 3, 64, 0, 10, 0, false, new EnergyTransferProps(false, false, 0, 0, false, true, 4)), 0);
		assertEquals(0, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 128, false, new EnergyTransferProps(false, false, 0, 0, true, false, 4)), 0);
		assertNull(world.func_147438_o(3, 64, 0));
		assertEquals(1, world.explosions.size());
	}

	@Test
	public void netMeltsCablesAboveMaxLevel()
	{
		EnergyTransferProps props = new EnergyTransferProps(true, false, 0, 0, false, false, 1);
		assertEquals(0, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 128, true, props), 0);
		assertNotNull(world.func_147438_o(1, 64, 0));
		assertEquals(0, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 128, false, props), 0);
		assertNull(world.func_147438_o(1, 64, 0));
		assertEquals(0, ICEnergyNet.injectEnergy(world, 0, 64, 0, 10, 32, false, props), 0);
	}
}
