/*
 * Holds one energy network's sinks (each with its connection side), conductors and sources as
 * final lists.
 */
package ml.luxinfine.helper.utils.ic_energy;

import ic2.api.energy.tile.IEnergyConductor;
import ic2.api.energy.tile.IEnergySource;

import java.util.List;

public class ICEnergyNetwork {

    public final List<ICSinkConnection> energySinks;
    public final List<IEnergyConductor> energyConductors;
    public final List<IEnergySource> energySources;

    /**
     * Package-private, and the lists are kept as passed, without copying.
     */
    ICEnergyNetwork(List<ICSinkConnection> sinks, List<IEnergyConductor> conductors, List<IEnergySource> sources) {
        this.energySinks = sinks;
        this.energyConductors = conductors;
        this.energySources = sources;
    }
}
