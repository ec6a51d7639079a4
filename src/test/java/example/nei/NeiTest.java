/*
 * Tests the NEI bridge against the two example recipes. It covers handler discovery from
 * annotation data, catalyst registration, lookups by handler id, item and fluid, crafter aliases,
 * button and overlay hooks, InputStack matching and MineTweaker conversions. setUp reruns the
 * mod's guarded setUp and empties the handler, catalyst, crafting and usage lists, so each test
 * starts from the same registries. Lookups go through openRecipeGui; found reads its returned flag
 * together with the shown list.
 */
package example.nei;

import static example.nei.ExampleNEIMod.DUST;
import static example.nei.ExampleNEIMod.INGOT;
import static example.nei.ExampleNEIMod.STEAM;
import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.api.IOverlayHandler;
import codechicken.nei.recipe.GuiCraftingRecipe;
import codechicken.nei.recipe.GuiUsageRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.discovery.ModCandidate;
import cpw.mods.fml.common.event.FMLInterModComms;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.item.IngredientStack;
import minetweaker.api.oredict.IOreDictEntry;

import ml.luxinfine.helper.jei.JEIHooks;
import ml.luxinfine.helper.jei.JEIModuleItem;
import ml.luxinfine.helper.jei.NEIConfig;
import ml.luxinfine.helper.recipes.InputStack;
import ml.luxinfine.helper.utils.MTUtils;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Before;
import org.junit.Test;

public class NeiTest
{
	@Before
	public void setUp()
	{
		ExampleNEIMod.setUp();
		NEIConfig.handlers.clear();
		API.catalysts.clear();
		GuiCraftingRecipe.craftinghandlers.clear();
		GuiUsageRecipe.usagehandlers.clear();
		// The result is discarded. Fetching here empties the queued NEI messages, so discovery's
		// single-message check sees only the message it produced itself.
		FMLInterModComms.fetchRuntimeMessages("NotEnoughItems");
	}

	@Test
	public void discoveryKeepsUsableHandlersOnly()
	{
		ASMDataTable table = new ASMDataTable();
		String missing = MissingModHandler.class.getName();
		// a handler, one needing a missing mod, a class that is no handler, a class that is not there
		for(String cls : new String[] {MixerHandler.class.getName(), missing, String.class.getName(), "example.nei.Absent"})
			table.addASMData(new ModCandidate(new File(".")), JEIModuleItem.class.getName(), cls,
				Collections.<String, Object>singletonMap("requiredMods", cls.equals(missing) ? Arrays.asList("MissingMod") : null));
		// Of the four entries only MixerHandler is kept. The one needing a missing mod, the class
		// that is no handler and the class that is not there are all dropped.
		NEIConfig.discoverHandlers(table);
		assertEquals(1, NEIConfig.handlers.size());
		assertEquals(MixerHandler.class, NEIConfig.handlers.get(0).getClass());
		List<FMLInterModComms.IMCMessage> messages = FMLInterModComms.fetchRuntimeMessages("NotEnoughItems");
		assertEquals(1, messages.size());
		assertEquals("registerHandlerInfo", messages.get(0).key);
		// The handler info carries the annotation's item, NBT and mod fields plus layout values;
		// maxRecipesPerPage is Integer.MAX_VALUE.
		assertEquals("{handler:\"example.nei.MixerHandler\",modId:\"ExampleNEI\",modName:\"Example NEI\",itemName:\"examplenei:mixer\",nbtInfo:\"{Tier:2}\","
			+ "modRequired:1b,yShift:5,handlerHeight:70,handlerWidth:166,maxRecipesPerPage:2147483647}", messages.get(0).getNBTValue().toString());
	}

	@Test
	public void catalystsFromAnnotationOrMarkers()
	{
		NEIConfig.handlers.add(new MixerHandler());
		NEIConfig.handlers.add(new MissingModHandler());
		// This anonymous handler supplies its own markers: one dust stack and a null.
		NEIConfig.handlers.add(new MixerHandler()
		{
			@Override
			public List<?> getRecipeMarkers()
			{
				return Arrays.asList(new ItemStack(DUST), null);
			}
		});
		NEIConfig.registerWithNei();
		// There are two catalyst lists: the annotation's mixer and the dust marker.
		// MissingModHandler's unknown item adds none, and the null marker adds nothing.
		assertEquals("[[1xexamplenei:mixer@0], [1xexamplenei:dust@0]]", API.catalysts.values().toString());
		// The annotation's itemNBT {Tier:2} ends up on the mixer catalyst stack's tag.
		assertEquals(2, API.catalysts.get(MixerHandler.class.getName()).get(0).field_77990_d.func_74762_e("Tier"));
		new NEIConfig().loadConfig();
		// loadConfig registers all three handlers for both crafting and usage, including the one
		// whose mod is missing.
		assertEquals(3, GuiCraftingRecipe.craftinghandlers.size());
		assertEquals(3, GuiUsageRecipe.usagehandlers.size());
	}

	@Test
	public void lookupsByIdItemAndFluid()
	{
		new MixerHandler().onRegister();
		// Looking up by handler id shows both recipes; looking up by ingot output finds only the
		// first recipe.
		assertEquals(2, found(GuiCraftingRecipe.openRecipeGui(MixerHandler.class.getName()), GuiCraftingRecipe.shown));
		assertEquals(1, found(GuiCraftingRecipe.openRecipeGui("item", new ItemStack(INGOT)), GuiCraftingRecipe.shown));
		TemplateRecipeHandler.CachedRecipe recipe = ((TemplateRecipeHandler) GuiCraftingRecipe.shown.get(0)).arecipes.get(0);
		// The ore input shows as two dust, the count given by InputStack("dustIron", 2).
		assertEquals("[2xexamplenei:dust@0] 1xexamplenei:ingot@0", Arrays.toString(recipe.getIngredients().get(0).items) + " " + recipe.getResult().item);
		// Dust is an input only of the first recipe, steam is made only by the first, and lava is
		// used only by the second.
		assertEquals(1, found(GuiUsageRecipe.openRecipeGui("item", new ItemStack(DUST)), GuiUsageRecipe.shown));
		assertEquals(1, found(GuiCraftingRecipe.openRecipeGui("fluid", new FluidStack(STEAM, 1)), GuiCraftingRecipe.shown));
		assertEquals(1, found(GuiUsageRecipe.openRecipeGui("fluid", new FluidStack(FluidRegistry.LAVA, 1)), GuiUsageRecipe.shown));
	}

	private static int found(boolean found, List<?> shown)
	{
		// Counts recipes in the first shown handler only, and gives 0 when the lookup found
		// nothing.
		return found ? ((TemplateRecipeHandler) shown.get(0)).numRecipes() : 0;
	}

	@Test
	public void crafterAliases()
	{
		JEIHooks.addCrafterAlias("mixer", new ItemStack(DUST), 3);
		JEIHooks.addCrafterAlias("mixer", new ItemStack(INGOT), 4);
		// Removing with a count of 1 still drops the count-3 dust alias, while the ingot alias
		// keeps its count of 4.
		JEIHooks.removeCrafterAlias("mixer", new ItemStack(DUST, 1));
		assertEquals("{mixer=[4xexamplenei:ingot@0]}", API.crafterAliases.toString());
	}

	@Test
	public void hooks()
	{
		// An id with no registered handler gives an empty Optional.
		assertFalse(JEIHooks.buildRecipesButton(0, 0, 10, 10, "id").isPresent());
		// Damage 32767 is the wildcard. getFirst returns damage 0 and a tag that is equal to the
		// original but is a different object.
		ItemStack any = new ItemStack(DUST, 2, 32767);
		any.field_77990_d = new NBTTagCompound();
		PositionedStack positioned = new PositionedStack(Arrays.asList(any), 0, 0);
		positioned.item = null;
		ItemStack first = JEIHooks.getFirst(positioned);
		assertEquals("2xexamplenei:dust@0", first.toString());
		assertNotSame(any.field_77990_d, first.field_77990_d);
		assertEquals(any.field_77990_d, first.field_77990_d);
		IOverlayHandler overlay = new IOverlayHandler() {};
		// There is no overlay before registration; after it, the same overlay instance comes back
		// for that gui class.
		assertFalse(new MixerHandler().hasOverlay(new GuiScreen(), 0));
		JEIHooks.registerOverlayHandler(MixerHandler.class, GuiScreen.class, overlay);
		assertSame(overlay, new MixerHandler().getOverlayHandler(new GuiScreen(), 0));
	}

	@Test
	public void inputStacksAndRecipeMatching()
	{
		ItemStack dust = new ItemStack(DUST, 2), ingot = new ItemStack(INGOT), tagged = new ItemStack(INGOT);
		tagged.field_77990_d = new NBTTagCompound();
		InputStack ore = new InputStack("dustIron", 2);
		// The ore entry accepts two dust, and a wildcard ingot accepts an ingot with damage 5.
		assertTrue(ore.canUseStack(dust) && new InputStack(new ItemStack(INGOT, 1, 32767)).canUseStack(new ItemStack(INGOT, 1, 5)));
		// A tagged ingot input refuses an untagged ingot, and the ore entry refuses both null and
		// the wrong item.
		assertFalse(ore.canUseStack(ingot) || ore.canUseStack(null) || new InputStack(tagged).canUseStack(ingot));
		// A default InputStack is empty, and so is one whose needed count is set to 0.
		assertTrue(new InputStack().isEmpty() && new InputStack(ingot).setNeededCount(0).isEmpty());
		// Setting the copy's count to 1 leaves the original at 2.
		assertEquals("1 2 [2xexamplenei:dust@0]", ore.copy().setNeededCount(1).getNeededCount() + " " + ore.getNeededCount() + " " + ore.getInputs());
		MixRecipe recipe = MixerHandler.RECIPES.get(0);
		// Inputs need the full count: a stack of two dust passes, a single dust fails.
		assertTrue(recipe.isValidInputs(Arrays.asList(dust)));
		assertFalse(recipe.isValidInputs(Arrays.asList(new ItemStack(DUST))));
		// Two single dusts together reach the two needed, so two entries come back. With only one
		// dust there is no match and the result is null.
		assertEquals(2, recipe.findInputsFuzzy(Arrays.asList(new ItemStack(DUST), ingot, new ItemStack(DUST))).size());
		assertNull(recipe.findInputsFuzzy(Arrays.asList(new ItemStack(DUST), ingot)));
		// 150 water covers the 100 the recipe needs; 50 does not.
		assertTrue(recipe.isValidFluid(new FluidStack(FluidRegistry.WATER, 150)));
		assertFalse(recipe.isValidFluid(new FluidStack(FluidRegistry.WATER, 50)));
	}

	@Test
	public void mineTweakerConversions()
	{
		IItemStack ingot = item(new ItemStack(INGOT)), dust = item(new ItemStack(DUST));
		assertTrue(MTUtils.toInputStack(ingot).canUseStack(new ItemStack(INGOT)));
		IOreDictEntry ore = new IOreDictEntry()
		{
			public String getName() { return "dustIron"; }
			public int getAmount() { return 3; }
			public List<IItemStack> getItems() { return Arrays.asList(dust); }
		};
		// An ore entry keeps its own amount of 3, and wrapping it in an IngredientStack sets the
		// count to 5.
		assertEquals(3, MTUtils.toInputStack(ore).getNeededCount());
		assertEquals(5, MTUtils.toInputStack(new IngredientStack(ore, 5)).getNeededCount());
		IIngredient either = new IIngredient()
		{
			public int getAmount() { return 1; }
			public List<IItemStack> getItems() { return Arrays.asList(ingot, dust); }
		};
		InputStack firstItem = MTUtils.toInputStack(new IngredientStack(either, 4));
		// An ingredient with several items becomes an InputStack of its first item, the ingot,
		// with the stack's amount 4.
		assertEquals("[4xexamplenei:ingot@0]", firstItem.getInputs().toString());
		// A null ingredient converts to an empty InputStack.
		assertTrue(MTUtils.toInputStack(null).isEmpty());
	}

	private static IItemStack item(ItemStack stack)
	{
		// A minimal IItemStack whose internal object is the given ItemStack and whose amount is
		// that stack's field_77994_a.
		return new IItemStack()
		{
			public Object getInternal() { return stack; }
			public int getAmount() { return stack.field_77994_a; }
			public List<IItemStack> getItems() { return Collections.singletonList(this); }
		};
	}
}
