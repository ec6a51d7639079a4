// Stand-in for NEI's API.
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.GuiUsageRecipe;
import codechicken.nei.recipe.ICraftingHandler;
import codechicken.nei.recipe.IRecipeHandler;
import codechicken.nei.recipe.IUsageHandler;

import net.minecraft.item.ItemStack;

public class API
{
    public static final Map<String, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public static final Map<String, Integer> handlerPriorities = new HashMap<>();
    public static final Map<String, List<ItemStack>> crafterAliases = new HashMap<>();

    public static void registerRecipeHandler(ICraftingHandler handler)
    {
        // No duplicate check here; NEI skips a handler whose class is already registered.
        GuiCraftingRecipe.craftinghandlers.add(handler);
    }

    public static void registerUsageHandler(IUsageHandler handler)
    {
        // The same holds for usage handlers.
        GuiUsageRecipe.usagehandlers.add(handler);
    }

    public static void addRecipeCatalyst(ItemStack stack, IRecipeHandler handler)
    {
        catalysts.computeIfAbsent(handler.getHandlerId(), k -> new ArrayList<>()).add(stack);
    }

    public static void addCrafterAlias(ItemStack stack, String name, int size)
    {
        ItemStack copy = stack.func_77946_l();
        copy.field_77994_a = size;
        crafterAliases.computeIfAbsent(name, k -> new ArrayList<>()).add(copy);
    }

    public static void removeCrafterAlias(ItemStack stack, String name)
    {
        List<ItemStack> list = crafterAliases.get(name);
        if(list != null) list.removeIf(s -> s.func_77969_a(stack));
    }
}
