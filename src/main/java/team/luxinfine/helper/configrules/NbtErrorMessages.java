package team.luxinfine.helper.configrules;

// Strings used by NEIConfig.
public final class NbtErrorMessages {
    public static final String NBT_PARSE_FAILED = ": item NBT could not be parsed";
}
