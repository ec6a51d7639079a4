package ml.luxinfine.helper.tiles;

import ml.luxinfine.helper.utils.objects.IOwnerProvider;

import net.minecraft.tileentity.TileEntity;

/**
 * Never ticks.
 */
public class OwnedTile extends TileEntity implements IOwnerProvider
{
	@Override
	public boolean canUpdate()
	{
		return false;
	}
}
