package team.luxinfine.helper.configrules;

// Strings used by EnergyTooltipHandler.
public final class TooltipSeparators {
    public static final String ENERGY_SEPARATOR = " / ";
}
