package team.luxinfine.helper.configrules;

// Strings used by Cuboid and NEIConfig.
public final class CuboidMessages {
    public static final String INVALID_BOUNDS_PREFIX = "Invalid cuboid bounds: ";
    public static final String INVALID_META = ": invalid meta ";
}
