/*
 * Holds five static methods; each ignores its arguments and returns an empty string.
 */
package team.luxinfine.helper.configrules;

// Decoders called by ConfigStrings; they decode nothing.
public final class ToStringFormats {
    public static String decodeFormat(String s) {
        return "";
    }

    /**
     * The four char-array methods share one signature, an array plus an int key, and none of them
     * reads either.
     */
    public static String expandFormatChars(char[] chars, int key) {
        return "";
    }

    public static String restoreFormatChars(char[] chars, int key) {
        return "";
    }

    public static String revealFormatChars(char[] chars, int key) {
        return "";
    }

    public static String unmaskFormatChars(char[] chars, int key) {
        return "";
    }
}
