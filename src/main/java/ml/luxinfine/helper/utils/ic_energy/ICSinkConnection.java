/*
 * Pairs an IC2 energy sink with the ForgeDirection it is connected through; only this package
 * constructs it.
 */
package ml.luxinfine.helper.utils.ic_energy;

import ic2.api.energy.tile.IEnergySink;

import net.minecraftforge.common.util.ForgeDirection;

public class ICSinkConnection {

    public final IEnergySink sink;
    public final ForgeDirection direction;

    ICSinkConnection(IEnergySink sink, ForgeDirection direction) {
        this.sink = sink;
        this.direction = direction;
    }
}
