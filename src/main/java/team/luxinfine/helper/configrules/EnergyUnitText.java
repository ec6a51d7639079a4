package team.luxinfine.helper.configrules;

// Strings used by EnergyTooltipHandler.
public final class EnergyUnitText {
    public static final String UNIT_SEPARATOR = " ";
}
