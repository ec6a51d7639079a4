/*
 * Holds a field name and the error text for reading an ingredient.
 */
package team.luxinfine.helper.configrules;

// Strings used by MTUtils.
public final class RecipeStrings {
    public static final String INGREDIENT_FIELD = "ingredient";
    public static final String INGREDIENT_READ_FAILED = "Could not read the ingredient of an IngredientStack";
}
