// Stand-in for NEI's TemplateRecipeHandler.
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.IOverlayHandler;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

/** Lookups run on a fresh instance that gathers the matching recipes in arecipes. */
public abstract class TemplateRecipeHandler implements ICraftingHandler, IUsageHandler
{
    public abstract class CachedRecipe
    {
        public abstract PositionedStack getResult();

        public List<PositionedStack> getIngredients()
        {
            return Collections.emptyList();
        }

        public List<PositionedStack> getOtherStacks()
        {
            return Collections.emptyList();
        }
    }

    public ArrayList<CachedRecipe> arecipes = new ArrayList<>();

    public int numRecipes()
    {
        return arecipes.size();
    }

    public TemplateRecipeHandler newInstance()
    {
        try
        {
            return getClass().newInstance();
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public ICraftingHandler getRecipeHandler(String outputId, Object... results)
    {
        TemplateRecipeHandler handler = newInstance();
        handler.loadCraftingRecipes(outputId, results);
        return handler;
    }

    public IUsageHandler getUsageHandler(String inputId, Object... ingredients)
    {
        TemplateRecipeHandler handler = newInstance();
        handler.loadUsageRecipes(inputId, ingredients);
        return handler;
    }

    /** "item" looks up by the stack given; other ids are the handler's own. */
    public void loadCraftingRecipes(String outputId, Object... results)
    {
        if("item".equals(outputId)) loadCraftingRecipes((ItemStack) results[0]);
    }

    public void loadCraftingRecipes(ItemStack result)
    {
    }

    public void loadUsageRecipes(String inputId, Object... ingredients)
    {
        if("item".equals(inputId)) loadUsageRecipes((ItemStack) ingredients[0]);
    }

    public void loadUsageRecipes(ItemStack ingredient)
    {
    }

    public IOverlayHandler getOverlayHandler(GuiScreen gui, int recipe)
    {
        // Always null here; NEI returns the overlay handler registered for the GUI and this
        // handler's overlay id.
        return null;
    }

    public boolean hasOverlay(GuiScreen gui, int recipe)
    {
        // Always false here; NEI reports whether such an overlay is registered.
        return false;
    }
}
