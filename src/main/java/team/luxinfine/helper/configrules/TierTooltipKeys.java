package team.luxinfine.helper.configrules;

// Strings used by EnergyTooltipHandler.
public final class TierTooltipKeys {
    public static final String TIER_KEY = "luxinfinehelper.tooltip.tier";
}
