// Stand-in for IC2's IEnergySink.
package ic2.api.energy.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergySink
{
    double getDemandedEnergy();

    int getSinkTier();

    /** Returns the EU not taken. */
    double injectEnergy(ForgeDirection directionFrom, double amount, double voltage);

    boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction);
}
