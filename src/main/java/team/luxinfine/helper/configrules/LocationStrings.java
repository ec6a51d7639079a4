/*
 * Holds coordinate keys, toString fragments, null and read-only messages, and the parts of a
 * cuboid bounds error.
 */
package team.luxinfine.helper.configrules;

// Strings used by ChunkLocation, Cuboid, EntityLocation and Location.
public final class LocationStrings {
    public static final String X_KEY = "x";
    public static final String Y_KEY = "y";
    public static final String Z_KEY = "z";
    public static final String DIM_KEY = "dim";
    public static final String YAW_KEY = "yaw";
    public static final String PITCH_KEY = "pitch";
    /**
     * A bare comma, with no space, unlike the ", x=" style labels below.
     */
    public static final String SEPARATOR = ",";
    public static final String CHUNK_TO_STRING_PREFIX = "ChunkLocation{x=";
    public static final String ENTITY_TO_STRING_PREFIX = "EntityLocation{dim=";
    /**
     * Each label starts with ", ", so labels chain after a prefix ending in "=" and its value.
     */
    public static final String X_LABEL = ", x=";
    public static final String Y_LABEL = ", y=";
    public static final String Z_LABEL = ", z=";
    public static final String DIM_LABEL = ", dim=";
    public static final String YAW_LABEL = ", yaw=";
    public static final String PITCH_LABEL = ", pitch=";
    public static final String ENTITY_WORLD_NULL = "entity world is null";
    public static final String WORLD_NULL = "world is null";
    public static final String READ_ONLY = "Location is read-only";
    public static final String CUBOID_TO_STRING_PREFIX = "Cuboid{pos1=";
    public static final String POS2_LABEL = ", pos2=";
    /**
     * The three parts read "Invalid cuboid bounds: A and B must be set and in the same world" when
     * two positions are placed between them.
     */
    public static final String INVALID_BOUNDS_PREFIX = "Invalid cuboid bounds: ";
    public static final String INVALID_BOUNDS_SEPARATOR = " and ";
    public static final String INVALID_BOUNDS_SUFFIX = " must be set and in the same world";
}
