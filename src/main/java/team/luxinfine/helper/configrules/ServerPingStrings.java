/*
 * Holds constant text for ServerPingEvent: the labels its toString output is joined from, and the
 * messages and image format used by its null check and its icon encoding and decoding.
 */
package team.luxinfine.helper.configrules;

// Strings used by ServerPingEvent.
public final class ServerPingStrings {
    public static final String TO_STRING_PREFIX = "ServerPingEvent{address=";
    public static final String ONLINE_LABEL = ", online=";
    public static final String MAX_LABEL = ", max=";
    public static final String MOTD_LABEL = ", motd=";
    public static final String ICON_LABEL = ", icon=";
    public static final String PLAYERS_LABEL = ", players=";
    /**
     * These two wrap a profile's id in parentheses.
     */
    public static final String PROFILE_ID_PREFIX = " (";
    public static final String PROFILE_ID_SUFFIX = ")";
    public static final String MOTD_NULL = "motd is null";
    public static final String ICON_FORMAT = "png";
    public static final String ICON_ENCODE_FAILED = "Could not encode the server icon";
    public static final String ICON_DECODE_FAILED = "Could not decode the server icon";
    public static final String ICON_SIZE_ERROR = "Server icon must be 64x64 pixels";
}
