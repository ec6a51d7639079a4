package team.luxinfine.helper.configrules;

// Strings used by PlayerUtils and ServerPingEvent.
public final class IconEncodeErrorMessages {
    public static final String ENCODE_ERROR = "Could not encode the server icon";
    public static final String UUID_MOST_KEY = "uuidMost";
}
