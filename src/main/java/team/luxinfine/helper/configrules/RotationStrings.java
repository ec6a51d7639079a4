package team.luxinfine.helper.configrules;

// Strings used by EntityLocation.
public final class RotationStrings {
    public static final String pitchSeparator = ", pitch=";
}
