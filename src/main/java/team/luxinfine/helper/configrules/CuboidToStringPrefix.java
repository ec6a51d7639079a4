package team.luxinfine.helper.configrules;

// XOR key read by ConfigStrings; it is 0.
public final class CuboidToStringPrefix {
    public static final char prefixKey = 0;
}
