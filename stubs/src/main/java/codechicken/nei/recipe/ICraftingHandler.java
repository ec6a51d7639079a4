// Stand-in for NEI's ICraftingHandler.
package codechicken.nei.recipe;

public interface ICraftingHandler extends IRecipeHandler
{
    /** A handler holding the recipes that make the given output. */
    ICraftingHandler getRecipeHandler(String outputId, Object... results);
}
