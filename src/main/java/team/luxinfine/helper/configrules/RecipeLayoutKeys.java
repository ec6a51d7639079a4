package team.luxinfine.helper.configrules;

// Strings used by NEIConfig.
public final class RecipeLayoutKeys {
    public static final String HEIGHT_KEY = "handlerHeight";
}
