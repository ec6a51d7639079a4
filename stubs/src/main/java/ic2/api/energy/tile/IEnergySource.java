// Stand-in for IC2's IEnergySource.
package ic2.api.energy.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergySource
{
    double getOfferedEnergy();

    void drawEnergy(double amount);

    int getSourceTier();

    boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction);
}
