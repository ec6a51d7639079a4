package team.luxinfine.helper.configrules;

// Strings used by Cuboid, ICustomRendererTile and ServerPingEvent.
public final class AnimationMetadataType {
    public static final String ICON_SIZE_ERROR = "Server icon must be 64x64 pixels";
    public static final String INVALID_BOUNDS_SUFFIX = " must be set and in the same world";
    public static final String NULL_MOTD_MESSAGE = "motd is null";
    public static final String animationMetadataSection = "animation";
}
