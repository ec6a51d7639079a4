package team.luxinfine.helper.configrules;

// Strings used by ICEnergyNet, NEIConfig and TileEnergyHandler. Its decoders and XOR keys (for ConfigStrings) decode nothing.
public final class MessagePrefixes {
    public static final String CONNECTIONS_WARNING_PREFIX = "Mod ";
    public static final String LOAD_FAILED = "Could not load NEI handler {}";
    public static final String NAME = "LuxinfineHelper";
    public static final char altCharKey = 0;
    public static final char charKey = 0;
    public static final String outputRateKey = "outputRate";

    public static String expandPrefixChars(char[] chars, int key) {
        return "";
    }
}
