package ml.luxinfine.helper.utils.objects;

import cpw.mods.fml.common.Loader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import team.luxinfine.helper.configrules.HelperConfig;

/**
 * Energy units. Energy is kept in EU; RF is EU times HelperConfig.RFFromEU. The name is the unit label.
 */
public enum EnergyType {
    EU, RF;

    /**
     * Read once when the enum is initialized; mods loaded later are not seen.
     */
    public static boolean hasEU = Loader.isModLoaded("IC2");

    /** EU in RF, saturated to 0..Integer.MAX_VALUE; floor rounds down, else to the nearest. */
    public static int EUToRF(double eu, boolean floor) {
        double rf = eu * HelperConfig.RFFromEU;
        // Negative and NaN give 0, and the int cast caps large values. rint rounds halves to even:
        // 2.5 RF gives 2, 3.5 gives 4.
        return (int) Math.max(0, floor ? Math.floor(rf) : Math.rint(rf));
    }

    /** RF in EU; 0 while RF is off (rate 0 or less). */
    public static double RFToEU(int rf) {
        // E.g. at a rate of 4, 10 RF gives 2.5 EU.
        return HelperConfig.RFFromEU > 0 ? rf / (double) HelperConfig.RFFromEU : 0;
    }

    /** EU when IC2 is loaded or RF is off, else RF. */
    public static EnergyType getShowableEnergyType() {
        return hasEU || HelperConfig.RFFromEU <= 0 ? EU : RF;
    }

    /** The amount in this unit, without the unit. */
    public String formatFromEU(double eu) {
        // DecimalFormat is not thread-safe, so one is made per call. At most two decimals:
        // 1234.567 gives "1,234.57".
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return format.format(this == RF ? eu * HelperConfig.RFFromEU : eu);
    }

    /** "stored / max UNIT" */
    public String formatEUStored(double stored, double max) {
        return formatFromEU(stored) + " / " + formatFromEU(max) + " " + this;
    }

    /** "amount UNIT/t" */
    public String formatEUPerTick(double eu) {
        return formatFromEU(eu) + " " + this + "/t";
    }
}
