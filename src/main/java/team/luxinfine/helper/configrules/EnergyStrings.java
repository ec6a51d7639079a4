/*
 * Collects string constants for the energy code: short lookup keys such as energy, amount and the
 * rate and tier names, dotted luxinfinehelper keys for labels and tooltips, text separators, the
 * IC2 mod id and the two halves of a warning message.
 */
package team.luxinfine.helper.configrules;

// Strings used by EnergyItem, EnergyTooltipHandler, ICEnergyNet and TileEnergyHandler.
public final class EnergyStrings {
    public static final String ITEM_ENERGY_KEY = "energy";
    /**
     * Ends in a colon and a space, so a number appended directly reads as "Negative energy amount:
     * -5".
     */
    public static final String NEGATIVE_AMOUNT = "Negative energy amount: ";
    public static final String HANDLER_KEY = "energyHandler";
    public static final String AMOUNT_KEY = "amount";
    public static final String MAX_ENERGY_KEY = "maxEnergy";
    public static final String STORED_ENERGY_KEY = "storedEnergy";
    public static final String INPUT_RATE_KEY = "inputRate";
    public static final String INPUT_TIER_KEY = "inputTier";
    public static final String OUTPUT_RATE_KEY = "outputRate";
    public static final String OUTPUT_TIER_KEY = "outputTier";
    public static final String STORED_LABEL = "luxinfinehelper.energy.stored";
    public static final String INPUT_RATE_LABEL = "luxinfinehelper.energy.inputRate";
    public static final String INPUT_TIER_LABEL = "luxinfinehelper.energy.inputTier";
    public static final String OUTPUT_RATE_LABEL = "luxinfinehelper.energy.outputRate";
    public static final String OUTPUT_TIER_LABEL = "luxinfinehelper.energy.outputTier";
    public static final String SEPARATOR = " ";
    public static final String ENERGY_TOOLTIP_KEY = "luxinfinehelper.tooltip.energy";
    /**
     * With 400 stored and a capacity of 1000, joining the two through this separator gives "400 /
     * 1000".
     */
    public static final String AMOUNT_SEPARATOR = " / ";
    public static final String MAX_RECEIVE_TOOLTIP_KEY = "luxinfinehelper.tooltip.maxReceive";
    public static final String MAX_EXTRACT_TOOLTIP_KEY = "luxinfinehelper.tooltip.maxExtract";
    public static final String PER_TICK_SUFFIX = "/t";
    public static final String TIER_TOOLTIP_KEY = "luxinfinehelper.tooltip.tier";
    /**
     * HelperMod.isLoaded tests the literal "IC2" rather than this constant, so changing one does
     * not change the other.
     */
    public static final String IC2_MOD_ID = "IC2";
    /**
     * Prefix and suffix frame text placed between them, giving "Mod X asked for energy net
     * connections, which are not searched".
     */
    public static final String CONNECTIONS_WARNING_PREFIX = "Mod ";
    public static final String CONNECTIONS_WARNING_SUFFIX = " asked for energy net connections, which are not searched";
}
