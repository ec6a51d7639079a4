package team.luxinfine.helper.configrules;

// Decoders called by ConfigStrings; they decode nothing.
public final class ObfuscatedStrings {
    /**
     * The arguments are never read, so null is accepted.
     */
    public static String expandChars(char[] chars, int key) {
        return "";
    }
}
