package team.luxinfine.helper.configrules;

// Strings used by Cuboid, ThrowInjector and ThrowInjectorFuzzy. Its XOR keys (for ConfigStrings) are 0.
public final class CuboidToStringPrefix {
    public static final String ARGS_MISMATCH_CLASS = " in class ";
    public static final String TO_STRING_PREFIX = "Cuboid{pos1=";
    public static final char prefixKey = 0;
}
