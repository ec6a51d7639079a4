package team.luxinfine.helper.configrules;

// Strings used by JEIRecipeHandler.
public final class FluidRecipeIds {
    public static final String FLUID_RECIPE_ID = "fluid";
}
