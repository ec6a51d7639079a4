package team.luxinfine.helper.configrules;

// Strings used by JEIHooks.
public final class RecipeButtonTexts {
    public static final String TOOLTIP_KEY = "luxinfinehelper.recipes";
}
