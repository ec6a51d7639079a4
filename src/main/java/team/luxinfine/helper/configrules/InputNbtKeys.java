package team.luxinfine.helper.configrules;

// Strings used by Inventory, LazyConfigValue, ServerPingEvent, ThrowInjectorFuzzy and TileEnergyHandler.
public final class InputNbtKeys {
    public static final String COUNT_KEY = "slotCount";
    public static final String JSON_PART = " from ";
    public static final String MOTD_LABEL = ", motd=";
    public static final String SKIPPED_DESC_END = "internal/";
    public static final String inputRateKey = "inputRate";
}
