// Stand-in for NEI's IUsageHandler.
package codechicken.nei.recipe;

public interface IUsageHandler extends IRecipeHandler
{
    /** A handler holding the recipes that use the given input. */
    IUsageHandler getUsageHandler(String inputId, Object... ingredients);
}
