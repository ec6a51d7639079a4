package team.luxinfine.helper.configrules;

// Strings used by ChunkLocation, EntityLocation, Location and NEIConfig.
public final class NbtKeysZ {
    public static final String IMAGE_Y_KEY = "imageY";
    public static final String Z_KEY = "z";
    public static final String zKey = "z";
}
