package team.luxinfine.helper.configrules;

// Strings used by EnergyTooltipHandler.
public final class ExtractTooltipKeys {
    public static final String MAX_EXTRACT_KEY = "luxinfinehelper.tooltip.maxExtract";
}
