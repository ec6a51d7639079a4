package team.luxinfine.helper.configrules;

// Decoders called by ConfigStrings; they decode nothing.
public final class ScrambledStrings {
    /**
     * Ignores both arguments and always returns an empty string.
     */
    public static String unpackChars(char[] chars, int key) {
        return "";
    }
}
