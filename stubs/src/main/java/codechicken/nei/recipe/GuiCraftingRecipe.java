// Stand-in for NEI's GuiCraftingRecipe (the "how is it made" screen).
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

public class GuiCraftingRecipe
{
    public static final List<ICraftingHandler> craftinghandlers = new ArrayList<>();
    /** Handlers with recipes from the last lookup, as the screen would show them. */
    public static List<ICraftingHandler> shown = new ArrayList<>();

    /**
     * Unlike NEI, this opens no screen; it only sets shown.
     */
    public static boolean openRecipeGui(String outputId, Object... results)
    {
        List<ICraftingHandler> found = new ArrayList<>();
        for(ICraftingHandler handler : craftinghandlers)
        {
            ICraftingHandler recipes = handler.getRecipeHandler(outputId, results);
            if(recipes.numRecipes() > 0) found.add(recipes);
        }
        if(found.isEmpty()) return false;
        shown = found;
        return true;
    }
}
