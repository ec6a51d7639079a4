package team.luxinfine.helper.configrules;

// Decoder and XOR keys for ConfigStrings; it decodes nothing and the keys are 0.
public final class MessagePrefixes {
    public static final char altCharKey = 0;
    public static final char charKey = 0;

    /**
     * Neither argument is read, so null works.
     */
    public static String expandPrefixChars(char[] chars, int key) {
        return "";
    }
}
