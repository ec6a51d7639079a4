package team.luxinfine.helper.configrules;

// Strings used by CustomClass, FieldCreatorImpl, GuiProgressBar and LazyConfigValue. Its decoders (for ConfigStrings) decode nothing.
public final class ToStringFormats {
    public static final String ARRAY_LENGTH_LABEL = ", arrayLength=";
    public static final String CLASS_NAME_PATTERN = "[\\w$.]+";
    public static final String TEXTURE_NULL_MESSAGE = "texture is null";
    public static final String UNRESOLVED_TYPE_SUFFIX = " could not be resolved";

    public static String decodeFormat(String s) {
        return "";
    }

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
