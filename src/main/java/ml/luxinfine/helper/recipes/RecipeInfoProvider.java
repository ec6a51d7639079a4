/*
 * Functional interface that turns one recipe into a String of info.
 */
package ml.luxinfine.helper.recipes;

@FunctionalInterface
public interface RecipeInfoProvider<Recipe>
{
	String getInfo(Recipe recipe);
}
