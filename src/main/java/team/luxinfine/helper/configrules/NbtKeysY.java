package team.luxinfine.helper.configrules;

// Strings used by EntityLocation, GuiProgressBar, Location and ServerPingEvent.
public final class NbtKeysY {
    public static final String INVALID_TEXTURE_POS_MESSAGE = "Texture position must not be negative";
    public static final String PROFILE_SUFFIX = ")";
    public static final String yKey = "y";
}
