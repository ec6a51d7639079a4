package team.luxinfine.helper.configrules;

// XOR key read by ConfigStrings; it is 0.
public final class DecodeKeys {
    public static final char charMask = 0;
}
