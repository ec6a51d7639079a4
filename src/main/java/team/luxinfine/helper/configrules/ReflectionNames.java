package team.luxinfine.helper.configrules;

// Strings used by NEIConfig.
public final class ReflectionNames {
    public static final String ADD_CATALYST_METHOD = "addRecipeCatalyst";
}
