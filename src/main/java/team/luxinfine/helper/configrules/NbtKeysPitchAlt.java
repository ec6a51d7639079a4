package team.luxinfine.helper.configrules;

// Strings used by EntityLocation, ThrowInjector and ThrowInjectorFuzzy. Its decoders (for ConfigStrings) decode nothing.
public final class NbtKeysPitchAlt {
    public static final String LAST_PARAM_DESC_START = "Lml/luxinfine/";
    public static final String TRAILING_ARG_DESC_START = "Lml/luxinfine/";
    public static final String pitchKey = "pitch";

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
