/*
 * Registers three items, an ore name, a steam fluid and two mixer recipes in preInit, then prints
 * what NEI ended up with on the first client tick. setUp is static and returns early once recipes
 * exist, so tests can call it again without registering twice. On that tick it prints handler info
 * and catalysts and looks up the recipes that make an ingot. It then builds the recipes button for
 * MixerHandler, reads its tooltip, clicks it and prints whatever GuiCraftingRecipe.shown holds
 * afterwards. The shown flag limits all this to one tick.
 */
package example.nei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import codechicken.nei.NotEnoughItems;
import codechicken.nei.api.API;
import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.IRecipeHandler;
import codechicken.nei.recipe.TemplateRecipeHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import ml.luxinfine.helper.guis.elements.IGuiButton;
import ml.luxinfine.helper.jei.JEIHooks;
import ml.luxinfine.helper.recipes.InputStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

/** Two NEI handlers (one needs a missing mod) over two recipes; prints what NEI got, a lookup and the recipes button's. */
@Mod(modid = "ExampleNEI", name = "Example NEI", version = "1")
public class ExampleNEIMod
{
	/**
	 * The items are created when the class loads, and setUp later registers them under the fixed
	 * ids 4000 to 4002.
	 */
	public static final Item MIXER = new Item(), DUST = new Item(), INGOT = new Item();
	public static final Fluid STEAM = new Fluid("steam");
	private boolean shown;

	/** Items, ore name, fluid and recipes; only once. */
	public static void setUp()
	{
		// A non-empty recipe list means setUp already ran, so the ids, ore name and fluid are not
		// registered a second time.
		if(!MixerHandler.RECIPES.isEmpty()) return;
		Item.field_150901_e.func_148756_a(4000, "examplenei:mixer", MIXER);
		Item.field_150901_e.func_148756_a(4001, "examplenei:dust", DUST);
		Item.field_150901_e.func_148756_a(4002, "examplenei:ingot", INGOT);
		OreDictionary.registerOre("dustIron", new ItemStack(DUST));
		FluidRegistry.registerFluid(STEAM);
		// First recipe: two of any dustIron plus 100 water make one ingot and 50 steam. The second
		// turns one ingot and 100 lava into three dust, with no output fluid.
		MixerHandler.RECIPES.add(new MixRecipe(new InputStack("dustIron", 2), new FluidStack(FluidRegistry.WATER, 100), new ItemStack(INGOT), new FluidStack(STEAM, 50)));
		MixerHandler.RECIPES.add(new MixRecipe(new InputStack(new ItemStack(INGOT)), new FluidStack(FluidRegistry.LAVA, 100), new ItemStack(DUST, 3), null));
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		setUp();
		// Registering on FML's bus is what lets onTick receive client ticks.
		FMLCommonHandler.instance().bus().register(this);
	}

	/** NEI loads its configs after load complete, so the results are shown on the first client tick. */
	@SubscribeEvent
	public void onTick(TickEvent.ClientTickEvent event)
	{
		// Only the END phase of the first tick gets past this check; every later tick returns at
		// once.
		if(shown || event.phase != TickEvent.Phase.END) return;
		shown = true;
		System.out.println("[example.nei] handler info: " + NotEnoughItems.handlerInfos);
		System.out.println("[example.nei] catalysts: " + API.catalysts);
		print("making an ingot", GuiCraftingRecipe.openRecipeGui("item", new ItemStack(INGOT)), GuiCraftingRecipe.shown);
		IGuiButton button = JEIHooks.buildRecipesButton(0, 0, 20, 20, MixerHandler.class.getName()).get();
		List<String> tip = new ArrayList<>();
		button.getHoverInfo(5, 5, tip);
		// The click lands at (5,5), inside the 20 by 20 button. The print after it passes true and
		// lists the handlers that GuiCraftingRecipe.shown holds after the click.
		button.onMouseClicked(5, 5, 0);
		print("of the recipes button " + tip, true, GuiCraftingRecipe.shown);
	}

	private static void print(String lookup, boolean found, List<? extends IRecipeHandler> handlers)
	{
		System.out.println("[example.nei] recipes " + lookup + (found ? ":" : ": none"));
		// Each handler is cast to TemplateRecipeHandler to reach arecipes. For each cached recipe
		// only ingredient 0 and the result are printed.
		if(found) for(IRecipeHandler handler : handlers)
			for(TemplateRecipeHandler.CachedRecipe recipe : ((TemplateRecipeHandler) handler).arecipes)
				System.out.println("[example.nei]   " + handler.getHandlerId() + ": " + Arrays.toString(recipe.getIngredients().get(0).items) + " -> " + recipe.getResult().item);
	}
}
