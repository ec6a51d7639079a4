// Stand-in for IC2's IEnergyConductor (a cable tile).
package ic2.api.energy.tile;

public interface IEnergyConductor
{
    /** The cable melted: it is removed from the world. */
    void removeConductor();
}
