package example.energy;

import ml.luxinfine.helper.tiles.TileEnergyHandler;

import net.minecraftforge.common.util.ForgeDirection;

/** Holds 10000 EU, takes and gives up to rate EU/t on every side. */
public class Machine extends TileEnergyHandler
{
	/**
	 * Read on every input and output call, so changing it changes the tier at once: 32 is tier 1,
	 * 100 is tier 2.
	 */
	public double rate = 32;

	@Override
	public boolean canAcceptEnergy(ForgeDirection from)
	{
		return true;
	}

	@Override
	public boolean canProvideEnergy(ForgeDirection from)
	{
		return true;
	}

	@Override
	public double getMaxEnergy()
	{
		return 10000;
	}

	@Override
	public double getMaxInput()
	{
		return rate;
	}

	@Override
	public double getMaxOutput()
	{
		return rate;
	}
}
