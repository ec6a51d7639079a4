package team.luxinfine.helper.configrules;

// Strings used by NEIConfig.
public final class CatalystMessages {
    public static final String SUFFIX = ": expected modid:name or modid:name:meta, got ";
}
