// Stand-in for IC2's EnergyNet.
package ic2.api.energy;

public final class EnergyNet
{
    public static IEnergyNet instance = power -> {
        int tier = 0;
        for(double max = 8; power > max; max *= 4) tier++;
        return tier;
    };
}
