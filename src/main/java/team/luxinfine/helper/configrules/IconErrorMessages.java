package team.luxinfine.helper.configrules;

// Strings used by LazyConfigValue, NEIConfig and ServerPingEvent.
public final class IconErrorMessages {
    public static final String DECODE_ERROR = "Could not decode the server icon";
    public static final String IMAGE_WIDTH_KEY = "imageWidth";
    public static final String TYPE_NOT_BOUND = "Lazy config value read before it was bound";
}
