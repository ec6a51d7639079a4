/*
 * Each of the four static methods ignores its char array and its key and returns an empty string.
 */
package team.luxinfine.helper.configrules;

// Decoders called by ConfigStrings; they decode nothing.
public final class CipherStrings {
    public static String expandCipherChars(char[] chars, int key) {
        return "";
    }

    public static String restoreCipherChars(char[] chars, int key) {
        return "";
    }

    public static String revealCipherChars(char[] chars, int key) {
        return "";
    }

    public static String unmaskCipherChars(char[] chars, int key) {
        return "";
    }
}
