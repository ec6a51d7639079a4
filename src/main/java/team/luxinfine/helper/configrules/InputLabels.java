package team.luxinfine.helper.configrules;

// Strings used by CustomClass and TileEnergyHandler. Its decoders (for ConfigStrings) decode nothing.
public final class InputLabels {
    public static final String NAME_MARKER = ".";
    public static final String storedEnergyLabel = "luxinfinehelper.energy.stored";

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
