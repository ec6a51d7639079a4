package team.luxinfine.helper.configrules;

// Strings used by NEIConfig.
public final class RecipeLimitKeys {
    public static final String MAX_RECIPES_KEY = "maxRecipesPerPage";
}
