/*
 * IC2 energy sink with an extra direct EU receive call that can be simulated.
 */
package ml.luxinfine.helper.utils.ic_energy;

import ic2.api.energy.tile.IEnergySink;

public interface ICEnergyDirectReceiver extends IEnergySink {
    double receiveEUEnergyDirect(double amount, boolean simulate);
}
