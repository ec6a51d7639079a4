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
    /** Catalyst items by handler id, in the order added. */
    public static final Map<String, List<ItemStack>> catalysts = new LinkedHashMap<String, List<ItemStack>>();
    /** Sort priorities by handler id. */
    public static final Map<String, Integer> handlerPriorities = new HashMap<String, Integer>();
    /** Crafter aliases by name: copies of the stacks, sized as given. */
    public static final Map<String, List<ItemStack>> crafterAliases = new HashMap<String, List<ItemStack>>();

    public static void registerRecipeHandler(ICraftingHandler handler)
    {
        GuiCraftingRecipe.craftinghandlers.add(handler);
    }

    public static void registerUsageHandler(IUsageHandler handler)
    {
        GuiUsageRecipe.usagehandlers.add(handler);
    }

    public static void addRecipeCatalyst(ItemStack stack, IRecipeHandler handler)
    {
        List<ItemStack> list = catalysts.get(handler.getHandlerId());
        if(list == null) catalysts.put(handler.getHandlerId(), list = new ArrayList<ItemStack>());
        list.add(stack);
    }

    public static void addCrafterAlias(ItemStack stack, String name, int size)
    {
        ItemStack copy = stack.func_77946_l();
        copy.field_77994_a = size;
        crafterAliases.computeIfAbsent(name, k -> new ArrayList<ItemStack>()).add(copy);
    }

    public static void removeCrafterAlias(ItemStack stack, String name)
    {
        List<ItemStack> list = crafterAliases.get(name);
        if(list != null) list.removeIf(s -> s.func_77969_a(stack));
    }
}
