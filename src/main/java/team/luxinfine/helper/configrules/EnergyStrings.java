package team.luxinfine.helper.configrules;

// Strings used by GuiButton, GuiProgressBar, Location, NEIConfig, ThrowInjector, ThrowInjectorFuzzy and TileEnergyHandler.
public final class EnergyStrings {
    public static final String ITEM_SEPARATOR = ":";
    public static final String LAST_PARAM_DESC_END = "api/IHookContext;";
    public static final String SIZE_SEPARATOR = "x";
    public static final String TRAILING_ARG_DESC_END = "IHookContext;";
    public static final String energyCompoundKey = "energyHandler";
    public static final String inputRateLabel = "luxinfinehelper.energy.inputRate";
    public static final String separator = ",";
}
