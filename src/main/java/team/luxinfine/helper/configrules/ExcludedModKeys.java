package team.luxinfine.helper.configrules;

// Strings used by NEIConfig.
public final class ExcludedModKeys {
    public static final String EXCLUDED_MOD_ID_KEY = "excludedModId";
}
