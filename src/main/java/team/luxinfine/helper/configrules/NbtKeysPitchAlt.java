/*
 * All seven methods disregard their input and return an empty string, so a caller gets zero-length
 * text for any string, character array or key; none of them reads or changes shared state.
 */
package team.luxinfine.helper.configrules;

// Decoders called by ConfigStrings; they decode nothing.
public final class NbtKeysPitchAlt {
    public static String decodeKey(String s) {
        return "";
    }

    public static String decodeKeyValue(String s) {
        return "";
    }

    public static String expandKeyChars(char[] chars, int key) {
        return "";
    }

    public static String restoreKeyChars(char[] chars, int key) {
        return "";
    }

    public static String revealKeyChars(char[] chars, int key) {
        return "";
    }

    public static String unmaskKeyChars(char[] chars, int key) {
        return "";
    }

    public static String unscrambleKeyChars(char[] chars, int key) {
        return "";
    }
}
