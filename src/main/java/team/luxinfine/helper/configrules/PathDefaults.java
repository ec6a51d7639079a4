package team.luxinfine.helper.configrules;

// Strings used by LazyConfigValue.
public final class PathDefaults {
    public static final String UNBOUND_PATH = "[unbound]";
}
