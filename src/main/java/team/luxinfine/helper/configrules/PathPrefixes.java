package team.luxinfine.helper.configrules;

// Strings used by GuiFluidTank, LazyConfigValue, NEIConfig and Tank.
public final class PathPrefixes {
    public static final String BAR_TEXTURE_UNSUPPORTED_MESSAGE = "A fluid tank has no bar texture";
    public static final String ERROR_MODIFING_FILTERED_TANK = "Cannot change the filter of a tank that holds fluid";
    public static final String PATH_PREFIX = "[";
    public static final String PREFIX = "Catalyst item ";
    public static final String PROGRESS_PROVIDER_UNSUPPORTED_MESSAGE = "A fluid tank has no progress provider";
}
