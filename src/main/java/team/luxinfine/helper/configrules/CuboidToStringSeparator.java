package team.luxinfine.helper.configrules;

// XOR key read by ConfigStrings; it is 0.
public final class CuboidToStringSeparator {
    public static final char separatorKey = 0;
}
