// Stand-in for IC2's IEnergyNet.
package ic2.api.energy;

public interface IEnergyNet
{
    /** Tier of a packet of this many EU: 8 EU is tier 0, each tier carries four times more. */
    int getTierFromPower(double power);
}
