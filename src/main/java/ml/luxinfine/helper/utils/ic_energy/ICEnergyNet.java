/*
 * Static entry point to the per-world energy net returned by EnergyNetManager.getNet(world, true).
 * The shorter overloads fill in HelperConfig.ic2EnergyTransferProps. Injection turns its voltage
 * argument into a tier before delegating, while extraction takes the tier directly. Both methods
 * return whatever the net's call returns for the block at x, y, z.
 */
package ml.luxinfine.helper.utils.ic_energy;

import cpw.mods.fml.common.Loader;

import ic2.api.energy.EnergyNet;

import java.util.Collections;

import ml.luxinfine.helper.utils.LogUtils;

import net.minecraft.world.World;

import team.luxinfine.helper.configrules.EnergyNetManager;
import team.luxinfine.helper.configrules.EnergyStrings;
import team.luxinfine.helper.configrules.HelperConfig;

public final class ICEnergyNet {

    public static double extractEnergy(World world, int x, int y, int z, double expectedAmount, int tier, boolean simulate) {
        return extractEnergy(world, x, y, z, expectedAmount, tier, simulate, HelperConfig.ic2EnergyTransferProps);
    }

    public static double extractEnergy(World world, int x, int y, int z, double expectedAmount, int tier, boolean simulate, EnergyTransferProps props) {
        return EnergyNetManager.getNet(world, true).extractEnergy(x, y, z, expectedAmount, tier, simulate, props);
    }

    public static double injectEnergy(World world, int x, int y, int z, double amount, double voltage, boolean simulate) {
        return injectEnergy(world, x, y, z, amount, voltage, simulate, HelperConfig.ic2EnergyTransferProps);
    }

    public static double injectEnergy(World world, int x, int y, int z, double amount, double voltage, boolean simulate, EnergyTransferProps props) {
        // IC2's EnergyNet maps the voltage to the tier number that the net call expects.
        int tier = EnergyNet.instance.getTierFromPower(voltage);

        return EnergyNetManager.getNet(world, true).injectEnergy(x, y, z, amount, tier, simulate, props);
    }

    public static ICEnergyNetwork getOrFindConnections(World world, int x, int y, int z) {
        // No search takes place: the method logs a warning naming the active mod container and
        // returns a network whose three lists are all empty.
        LogUtils.warn(EnergyStrings.CONNECTIONS_WARNING_PREFIX + Loader.instance().activeModContainer() + EnergyStrings.CONNECTIONS_WARNING_SUFFIX);
        return new ICEnergyNetwork(Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }
}
