package team.luxinfine.helper.configrules;

// Strings used by BeforeInvokeInjector, EnergyItem, EntityLocation, LazyConfigValue and TileEnergyHandler.
public final class EnergyNbtTags {
    public static final String DEFAULT_READ_FAILED = "Could not read the default value";
    public static final String ENERGY = "energy";
    public static final String INVALID_INVOKE_HOOK_DESC = "An invoke hook must return void";
    public static final String energyAmountKey = "amount";
    public static final String yawKey = "yaw";
}
