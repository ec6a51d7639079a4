/*
 * Each of the four methods ignores its arguments and returns an empty string, whatever text,
 * characters or key is passed.
 */
package team.luxinfine.helper.configrules;

// Decoders called by ConfigStrings; they decode nothing.
public final class InputLabels {
    public static String decodeLabel(String s) {
        return "";
    }

    public static String decodeMaskedLabel(String s) {
        return "";
    }

    public static String expandLabelChars(char[] chars, int key) {
        return "";
    }

    public static String unmaskLabelChars(char[] chars, int key) {
        return "";
    }
}
