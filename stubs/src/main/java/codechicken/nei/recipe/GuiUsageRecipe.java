// Stand-in for NEI's GuiUsageRecipe (the "what is it used in" screen).
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

public class GuiUsageRecipe
{
    public static final List<IUsageHandler> usagehandlers = new ArrayList<>();
    /** Handlers with recipes from the last lookup, as the screen would show them. */
    public static List<IUsageHandler> shown = new ArrayList<>();

    /**
     * Unlike NEI, this opens no screen; it only sets shown.
     */
    public static boolean openRecipeGui(String inputId, Object... ingredients)
    {
        List<IUsageHandler> found = new ArrayList<>();
        for(IUsageHandler handler : usagehandlers)
        {
            IUsageHandler recipes = handler.getUsageHandler(inputId, ingredients);
            if(recipes.numRecipes() > 0) found.add(recipes);
        }
        if(found.isEmpty()) return false;
        shown = found;
        return true;
    }
}
