package team.luxinfine.helper.configrules;

// Strings used by Inventory, NEIConfig, ThrowInjectorFuzzy and TileEnergyHandler.
public final class OutputLabels {
    public static final String NOT_HANDLER = "{} is not a JEIHandler";
    public static final String SKIPPED_DESC_START = "Lml/luxinfine/";
    public static final String SLOT_KEY = "slotIndex";
    public static final String outputRateLabel = "luxinfinehelper.energy.outputRate";
}
