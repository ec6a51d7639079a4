package team.luxinfine.helper.configrules;

// Strings used by EnergyTooltipHandler.
public final class LoaderModIds {
    public static final String ENERGY_MOD_ID = "IC2";
}
