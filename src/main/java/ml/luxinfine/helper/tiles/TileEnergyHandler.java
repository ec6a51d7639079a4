/*
 * A base for machines that store energy as one double and expose it to IC2 and CoFH networks
 * through optional interfaces, which Forge strips when the matching mod is absent. The direct
 * receive and extract methods and drawEnergy change the buffer through setEnergy, which raises the
 * dirty flag. NBT loading assigns the field directly instead. The IC2 injection and offer methods
 * and the CoFH receive, extract and stored queries all return 0 here. Subclasses supply capacity,
 * rates and sided connectivity. Tooltips show capacity and rates either from the item's NBT or
 * from live values.
 */
package ml.luxinfine.helper.tiles;

import cofh.api.energy.IEnergyHandler;

import cpw.mods.fml.common.Optional;

import java.util.List;

import ml.luxinfine.helper.utils.ic_energy.ICEnergyDirectProvider;
import ml.luxinfine.helper.utils.ic_energy.ICEnergyDirectReceiver;
import ml.luxinfine.helper.utils.objects.EnergyType;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraftforge.common.util.ForgeDirection;

import team.luxinfine.helper.configrules.EnergyStrings;
import team.luxinfine.helper.configrules.EnergyTiers;
import team.luxinfine.helper.configrules.HelperConfig;

@Optional.InterfaceList({
	@Optional.Interface(iface = "cofh.api.energy.IEnergyHandler", modid = "CoFHAPI"),
	@Optional.Interface(iface = "ml.luxinfine.helper.utils.ic_energy.ICEnergyDirectReceiver", modid = "IC2"),
	@Optional.Interface(iface = "ml.luxinfine.helper.utils.ic_energy.ICEnergyDirectProvider", modid = "IC2")
})
public abstract class TileEnergyHandler extends TileMachineBase implements IEnergyHandler, ICEnergyDirectReceiver, ICEnergyDirectProvider, ITileTooltipProvider
{
	public double energy;
	// sinkTier and sourceTier cache the tier computed for lastMaxInput and lastMaxOutput, and the
	// starting value of -1 forces the first computation.
	public int sinkTier, sourceTier, lastMaxInput = -1, lastMaxOutput = -1; //IC2
	// Raised whenever the stored amount changes; nothing in this class clears it.
	public boolean dirty;
	
	@Override
	public double receiveEUEnergyDirect(double amount, boolean simulate)
	{
		// Accepts at most the free space: with 900 of 1000 stored, an offer of 250 accepts 100.
		// Offers of zero or below, or a full buffer, return 0. In simulate mode the amount is
		// reported without being stored.
		if(amount <= 0) return 0;
		double energy = getEnergy();
		double maxEnergy = getMaxEnergy();
		double canAccept = maxEnergy - energy;
		if(canAccept <= 0) return 0;
		if(amount > canAccept)
			amount = canAccept;
		if(!simulate)
			setEnergy(energy + amount);
		return amount;
	}
	
	@Override
	public double extractEUEnergyDirect(double amount, boolean simulate)
	{
		double energy = getEnergy();
		// Clamps the request to what is stored: asking for 100 with 40 stored gives 40. Negative
		// requests and an empty buffer give 0.
		if(amount > energy)
			amount = energy;
		if(amount <= 0) return 0;
		if(!simulate)
			setEnergy(energy - amount);
		return amount;
	}
	
	@Override
	@Optional.Method(modid = "IC2")
	public double getDemandedEnergy()
	{
		return 0;
	}
	
	@Override
	@Optional.Method(modid = "IC2")
	public int getSinkTier()
	{
		// With the tier system off, a fixed value is returned instead of a computed tier.
		if(!HelperConfig.enableIC2EnergyTiersSystem) return 0x7FFF;
		int max = (int)getMaxInput();
		// The tier is recomputed only when the max input, truncated to an int, changes.
		if(lastMaxInput != max)
		{
			lastMaxInput = max;
			sinkTier = EnergyTiers.tierFromEU(max);
		}
		return sinkTier;
	}
	
	@Override
	@Optional.Method(modid = "IC2")
	public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage)
	{
		return 0;
	}
	
	@Override
	@Optional.Method(modid = "IC2")
	public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection side)
	{
		return canAcceptEnergy(side);
	}
	
	@Override
	@Optional.Method(modid = "IC2")
	public boolean emitsEnergyTo(TileEntity receiver, ForgeDirection side)
	{
		return canProvideEnergy(side);
	}
	
	@Override
	@Optional.Method(modid = "IC2")
	public double getOfferedEnergy()
	{
		return 0;
	}
	
	@Override
	@Optional.Method(modid = "IC2")
	public void drawEnergy(double amount)
	{
		// Subtracts the amount as given, with no bounds check in this method.
		setEnergy(getEnergy() - amount);
	}
	
	@Override
	@Optional.Method(modid = "IC2")
	public int getSourceTier()
	{
		// With the tier system off, the source tier is 0.
		if(!HelperConfig.enableIC2EnergyTiersSystem) return 0;
		int max = (int)getMaxOutput();
		if(lastMaxOutput != max)
		{
			lastMaxOutput = max;
			sourceTier = EnergyTiers.tierFromEU(max);
		}
		return sourceTier;
	}
	
	@Override
	@Optional.Method(modid = "CoFHAPI")
	public boolean canConnectEnergy(ForgeDirection dir)
	{
		// An RF connection needs a positive RF conversion rate in the config and either direction
		// allowed on that side.
		return HelperConfig.RFFromEU > 0 && (canAcceptEnergy(dir) || canProvideEnergy(dir));
	}
	
	@Override
	@Optional.Method(modid = "CoFHAPI")
	public int receiveEnergy(ForgeDirection dir, int amount, boolean simulate)
	{
		return 0;
	}
	
	@Override
	@Optional.Method(modid = "CoFHAPI")
	public int getEnergyStored(ForgeDirection dir)
	{
		return 0;
	}
	
	@Override
	@Optional.Method(modid = "CoFHAPI")
	public int getMaxEnergyStored(ForgeDirection dir)
	{
		return 0;
	}
	
	public abstract boolean canAcceptEnergy(ForgeDirection from);
	
	@Override
	@Optional.Method(modid = "CoFHAPI")
	public int extractEnergy(ForgeDirection dir, int amount, boolean simulate)
	{
		return 0;
	}
	
	public abstract boolean canProvideEnergy(ForgeDirection from);
	
	public abstract double getMaxEnergy();

	public abstract double getMaxInput();

	public abstract double getMaxOutput();
	
	public double getEnergy()
	{
		return energy;
	}
	
	public void setEnergy(double energy)
	{
		// dirty is raised only for a real change, so setting the same value leaves it as it was.
		if(this.energy != energy)
			dirty = true;
		this.energy = energy;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound info)
	{
		super.func_145839_a(info);
		readEnergyFromNBT(info);
	}
	
	@Override
	public void func_145841_b(NBTTagCompound info)
	{
		super.func_145841_b(info);
		// Energy goes in its own compound under the handler key, which is where readEnergyFromNBT
		// looks for it.
		NBTTagCompound energyInfo = new NBTTagCompound();
		energyInfo.func_74780_a(EnergyStrings.AMOUNT_KEY, energy);
		info.func_74782_a(EnergyStrings.HANDLER_KEY, energyInfo);
	}
	
	public void readEnergyFromNBT(NBTTagCompound info)
	{
		// A tag without the handler compound leaves the current energy unchanged.
		if(info.func_74764_b(EnergyStrings.HANDLER_KEY))
			energy = info.func_74775_l(EnergyStrings.HANDLER_KEY).func_74769_h(EnergyStrings.AMOUNT_KEY);
	}
	
	// Example: 250 of 1000 with scale=20 gives 5; the result stays within 0..scale.
	public int getEnergyScaled(int scale)
	{
		if(getEnergy() <= 0 || getMaxEnergy() <= 0) return 0;
		int scaled = (int)((float)scale * (getEnergy() / (float)getMaxEnergy()));
		return Math.min(Math.max(scaled, 0), scale);
	}
	
	public double getEnergyScaled()
	{
		// Returns the fraction that is full: 250 of 1000 gives 0.25.
		return getEnergy() / getMaxEnergy();
	}

	// These display hooks default to the live capacity and rates, and subclasses can override them
	// to show per-item figures.
	protected double getEnergyBufferForTooltipDisplay(ItemStack itemstack)
	{
		return getMaxEnergy();
	}

	protected double getEnergyInputForTooltipDisplay(ItemStack itemstack)
	{
		return getMaxInput();
	}

	// The tier shown is computed from the display input rate, not taken from the cached sinkTier.
	@Optional.Method(modid = "IC2")
	protected int getEnergyInputTierForTooltipDisplay(ItemStack itemstack)
	{
		return EnergyTiers.tierFromEU(getEnergyInputForTooltipDisplay(itemstack));
	}

	protected double getEnergyOutputForTooltipDisplay(ItemStack itemstack)
	{
		return getMaxOutput();
	}

	@Optional.Method(modid = "IC2")
	protected int getEnergyOutputTierForTooltipDisplay(ItemStack itemstack)
	{
		return EnergyTiers.tierFromEU(getEnergyOutputForTooltipDisplay(itemstack));
	}

	@Override
	public void handleTooltips(ItemStack stack, NBTTagCompound info, List<String> tooltip, boolean fromNbt)
	{
		EnergyType displayType = EnergyType.getShowableEnergyType();

		// From NBT, the stored line shows the stored amount against the maximum from the item's
		// tags. From live values, it shows only the capacity followed by the unit.
		if(fromNbt)
		{
			double storage = info.func_74769_h(EnergyStrings.MAX_ENERGY_KEY);
			if(storage > 0)
				tooltip.add(StatCollector.func_74838_a(EnergyStrings.STORED_LABEL) + EnergyStrings.SEPARATOR + displayType.formatEUStored(info.func_74769_h(EnergyStrings.STORED_ENERGY_KEY), storage));
		}
		else
		{
			double storage = getEnergyBufferForTooltipDisplay(stack);
			if(storage > 0)
				tooltip.add(StatCollector.func_74838_a(EnergyStrings.STORED_LABEL) + EnergyStrings.SEPARATOR + displayType.formatFromEU(storage) + EnergyStrings.SEPARATOR + displayType);
		}

		// Rate lines appear only for positive rates. Tier lines appear whenever EU is available
		// and tiers are enabled, even when the rate is 0.
		double inputRate = fromNbt ? info.func_74769_h(EnergyStrings.INPUT_RATE_KEY) : getEnergyInputForTooltipDisplay(stack);
		if(inputRate > 0)
			tooltip.add(StatCollector.func_74838_a(EnergyStrings.INPUT_RATE_LABEL) + EnergyStrings.SEPARATOR + displayType.formatEUPerTick(inputRate));
		if(EnergyType.hasEU && HelperConfig.enableIC2EnergyTiersSystem)
		{
			int inputTier = fromNbt ? info.func_74762_e(EnergyStrings.INPUT_TIER_KEY) : getEnergyInputTierForTooltipDisplay(stack);
			tooltip.add(StatCollector.func_74838_a(EnergyStrings.INPUT_TIER_LABEL) + EnergyStrings.SEPARATOR + inputTier);
		}

		double outputRate = fromNbt ? info.func_74769_h(EnergyStrings.OUTPUT_RATE_KEY) : getEnergyOutputForTooltipDisplay(stack);
		if(outputRate > 0)
			tooltip.add(StatCollector.func_74838_a(EnergyStrings.OUTPUT_RATE_LABEL) + EnergyStrings.SEPARATOR + displayType.formatEUPerTick(outputRate));
		if(EnergyType.hasEU && HelperConfig.enableIC2EnergyTiersSystem)
		{
			int outputTier = fromNbt ? info.func_74762_e(EnergyStrings.OUTPUT_TIER_KEY) : getEnergyOutputTierForTooltipDisplay(stack);
			tooltip.add(StatCollector.func_74838_a(EnergyStrings.OUTPUT_TIER_LABEL) + EnergyStrings.SEPARATOR + outputTier);
		}
	}
}
