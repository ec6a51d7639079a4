// Stand-in for NEI's IRecipeHandler.
package codechicken.nei.recipe;

public interface IRecipeHandler
{
    /** Id naming the handler in handler info and catalysts. */
    default String getHandlerId()
    {
        return getClass().getName();
    }

    int numRecipes();
}
