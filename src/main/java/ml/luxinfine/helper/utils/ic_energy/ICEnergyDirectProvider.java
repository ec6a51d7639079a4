/*
 * IC2 energy source with an extra direct EU extraction call that can be simulated.
 */
package ml.luxinfine.helper.utils.ic_energy;

import ic2.api.energy.tile.IEnergySource;

public interface ICEnergyDirectProvider extends IEnergySource {
    double extractEUEnergyDirect(double amount, boolean simulate);
}
