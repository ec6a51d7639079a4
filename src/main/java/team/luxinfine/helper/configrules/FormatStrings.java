package team.luxinfine.helper.configrules;

// Strings used by LazyConfigValue and TileEnergyHandler.
public final class FormatStrings {
    public static final String PATH_SUFFIX = "]";
    public static final String separator = " ";
}
