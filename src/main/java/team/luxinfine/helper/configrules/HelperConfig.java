/*
 * Declares the library's energy settings as static fields of a config registered under
 * LuxinfineHelper for both sides.
 */
package team.luxinfine.helper.configrules;

import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigValue;

import ml.luxinfine.helper.utils.ic_energy.EnergyTransferProps;

/**
 * Energy settings read straight from these static fields.
 */
@Config(value = "LuxinfineHelper", side = Config.ConfigSide.BOTH)
public final class HelperConfig {
    @ConfigValue(value = "IC2 energy tiers for energy tiles. When off, tiles accept any voltage and emit at tier 0.", sync = true)
    public static boolean enableIC2EnergyTiersSystem = true;

    /**
     * At the default 4, 100 EU corresponds to 400 RF; min = 0 rules out a negative ratio.
     */
    @ConfigValue(value = "RF per 1 EU. 0 turns RF off.", sync = true, min = 0)
    public static double RFFromEU = 4;

    /**
     * Unlike the two fields above, this one sets no sync flag.
     */
    @ConfigValue("Energy net settings for the IC2 energy of this library's tiles.")
    public static EnergyTransferProps ic2EnergyTransferProps = new EnergyTransferProps();
}
