/*
 * Connects this mod's GUI and recipe code to the recipe viewer whose mod id is NotEnoughItems.
 * Overlay registration, stack picking and recipe opening call that viewer's API directly and are
 * guarded by Optional.Method. The alias and priority helpers reach it only through reflection,
 * using class and member names from NeiStrings, and they swallow every failure, so they do nothing
 * when it is absent. buildRecipesButton joins the two paths: when the mod is loaded, the button it
 * builds calls openRecipe with the given handler id on a mouse event.
 */
package ml.luxinfine.helper.jei;

import codechicken.nei.NEIClientUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.api.IOverlayHandler;
import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.ICraftingHandler;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Optional;

import java.util.Map;

import ml.luxinfine.helper.guis.elements.GuiButton;
import ml.luxinfine.helper.guis.elements.IGuiButton;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import team.luxinfine.helper.configrules.NeiStrings;
import team.luxinfine.helper.configrules.OverlayHandlerRegistry;

public class JEIHooks
{
	@Optional.Method(modid = "NotEnoughItems")
	public static void registerOverlayHandler(Class<? extends ICraftingHandler> handlerClass, Class<? extends GuiScreen> guiClass, IOverlayHandler overlayHandler)
	{
		OverlayHandlerRegistry.register(handlerClass, guiClass, overlayHandler);
	}
	
	public static java.util.Optional<IGuiButton> buildRecipesButton(int x, int y, int w, int h, String id)
	{
		// The loaded check runs first, so neither NEIClientUtils nor openRecipe is touched when
		// the viewer is absent, and the caller gets an empty Optional instead. The sprite is set
		// to null at offset 0,0, and the tooltip line is translated from the key in NeiStrings.
		if (Loader.isModLoaded(NeiStrings.NEI_MOD_ID)) return java.util.Optional.of((IGuiButton) new GuiButton(x, y, w, h)
				.setSprite(null, 0, 0).onMouseEvent(e -> openRecipe(id))
				.onHoverTipsEvent(list -> list.add(NEIClientUtils.translate(NeiStrings.RECIPES_TOOLTIP_KEY))));
		return java.util.Optional.empty();
	}
	
	public static void addCrafterAlias(String old, ItemStack curr, int size)
	{
		try
		{
			// The arguments are passed in the order (curr, old, size) to match the parameter types
			// ItemStack, String, int looked up here; a missing class or method, or any error it
			// throws, is ignored.
			Class.forName(NeiStrings.API_CLASS).getMethod(NeiStrings.ADD_CRAFTER_ALIAS_METHOD, ItemStack.class, String.class, int.class).invoke(null, curr, old, size);
		}
		catch (Throwable ignored)
		{
			
		}
	}
	
	public static void removeCrafterAlias(String old, ItemStack curr)
	{
		try
		{
			Class.forName(NeiStrings.API_CLASS).getMethod(NeiStrings.REMOVE_CRAFTER_ALIAS_METHOD, ItemStack.class, String.class).invoke(null, curr, old);
		}
		catch (Throwable ignored)
		{
			
		}
	}
	
	public static void setHandlerPriority(String id, int priority)
	{
		try
		{
			// The static field is read with a null receiver and must hold a mutable map; putting
			// an id that is already there replaces its priority.
			Map<String, Integer> map = (Map<String, Integer>) Class.forName(NeiStrings.API_CLASS).getField(NeiStrings.HANDLER_PRIORITIES_FIELD).get(null);
			map.put(id, priority);
		}
		catch (Throwable ignored)
		{
			
		}
	}
	
	@Optional.Method(modid = "NotEnoughItems")
	public static ItemStack getFirst(PositionedStack stack)
	{
		// The single item is preferred; the first alternative is used only when that item is null,
		// and if there are no alternatives the result stays null.
		ItemStack curr = stack.item == null && stack.items.length != 0 ? stack.items[0] : stack.item;
		if (curr != null && curr.func_77960_j() == 32767)
		{
			// For the value 32767, the stack is rebuilt with the two-argument constructor, which
			// leaves that value out, and given the tag from func_74737_b on the old tag, or null
			// when there was none.
			NBTTagCompound tag = curr.field_77990_d == null ? null : (NBTTagCompound) curr.field_77990_d.func_74737_b();
			curr = new ItemStack(curr.func_77973_b(), curr.field_77994_a);
			curr.func_77982_d(tag);
		}
		return curr;
	}
	
	@Optional.Method(modid = "NotEnoughItems")
	public static void openRecipe(String handler)
	{
		GuiCraftingRecipe.openRecipeGui(handler);
	}
}
