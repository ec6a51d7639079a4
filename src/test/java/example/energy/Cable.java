/*
 * A conductor tile whose removal clears its own coordinates in its world, which is how a melted
 * cable vanishes.
 */
package example.energy;

import ic2.api.energy.tile.IEnergyConductor;

import net.minecraft.tileentity.TileEntity;

/** An IC2 cable; melting removes it. */
public class Cable extends TileEntity implements IEnergyConductor
{
	@Override
	public void removeConductor()
	{
		field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e);
	}
}
