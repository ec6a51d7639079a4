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
import codechicken.nei.recipe.IRecipeHandler;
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
		FMLInterModComms.fetchRuntimeMessages("NotEnoughItems");
	}

	@Test
	public void discoveryKeepsUsableHandlersOnly()
	{
		ASMDataTable table = new ASMDataTable();
		ModCandidate candidate = new ModCandidate(new File("."));
		String annotation = JEIModuleItem.class.getName(), missing = MissingModHandler.class.getName();
		// a handler, one needing a missing mod, a class that is no handler, a class that is not there
		for(String cls : new String[]{MixerHandler.class.getName(), missing, String.class.getName(), "example.nei.Absent"})
			table.addASMData(candidate, annotation, cls, cls, cls.equals(missing) ? Collections.<String, Object>singletonMap("requiredMods", Arrays.asList("MissingMod")) : Collections.<String, Object>emptyMap());
		NEIConfig.discoverHandlers(table);
		assertEquals(1, NEIConfig.handlers.size());
		assertEquals(MixerHandler.class, NEIConfig.handlers.get(0).getClass());
		List<FMLInterModComms.IMCMessage> messages = FMLInterModComms.fetchRuntimeMessages("NotEnoughItems");
		assertEquals(1, messages.size());
		assertEquals("registerHandlerInfo", messages.get(0).key);
		NBTTagCompound info = messages.get(0).getNBTValue();
		assertEquals(MixerHandler.class.getName(), info.func_74779_i("handler"));
		assertEquals("ExampleNEI", info.func_74779_i("modId"));
		assertEquals("{Tier:2}", info.func_74779_i("nbtInfo"));
		assertEquals(70, info.func_74762_e("handlerHeight"));
		assertEquals(166, info.func_74762_e("handlerWidth"));
	}

	@Test
	public void catalystsFromAnnotationOrMarkers()
	{
		NEIConfig.handlers.add(new MixerHandler());
		NEIConfig.handlers.add(new MissingModHandler());
		NEIConfig.handlers.add(new MixerHandler()
		{
			@Override
			public List<?> getRecipeMarkers()
			{
				return Arrays.asList(new ItemStack(DUST), null);
			}
		});
		NEIConfig.registerWithNei();
		assertEquals(2, API.catalysts.size());
		ItemStack mixer = API.catalysts.get(MixerHandler.class.getName()).get(0);
		assertSame(ExampleNEIMod.MIXER, mixer.func_77973_b());
		assertEquals(2, mixer.field_77990_d.func_74762_e("Tier"));
		assertSame(DUST, API.catalysts.get(NEIConfig.handlers.get(2).getHandlerId()).get(0).func_77973_b());
		new NEIConfig().loadConfig();
		assertEquals(3, GuiCraftingRecipe.craftinghandlers.size());
		assertEquals(3, GuiUsageRecipe.usagehandlers.size());
	}

	@Test
	public void lookupsByIdItemAndFluid()
	{
		new MixerHandler().onRegister();
		assertEquals(2, found(GuiCraftingRecipe.openRecipeGui(MixerHandler.class.getName()), GuiCraftingRecipe.shown));
		assertEquals(1, found(GuiCraftingRecipe.openRecipeGui("item", new ItemStack(INGOT)), GuiCraftingRecipe.shown));
		TemplateRecipeHandler.CachedRecipe recipe = ((TemplateRecipeHandler) GuiCraftingRecipe.shown.get(0)).arecipes.get(0);
		assertSame(INGOT, recipe.getResult().item.func_77973_b());
		assertEquals(2, recipe.getIngredients().get(0).item.field_77994_a);
		assertEquals(1, found(GuiUsageRecipe.openRecipeGui("item", new ItemStack(DUST)), GuiUsageRecipe.shown));
		assertEquals(1, found(GuiUsageRecipe.openRecipeGui("item", new ItemStack(INGOT)), GuiUsageRecipe.shown));
		assertEquals(1, found(GuiCraftingRecipe.openRecipeGui("fluid", new FluidStack(STEAM, 1)), GuiCraftingRecipe.shown));
		assertEquals(1, found(GuiUsageRecipe.openRecipeGui("fluid", new FluidStack(FluidRegistry.LAVA, 1)), GuiUsageRecipe.shown));
		assertFalse(GuiCraftingRecipe.openRecipeGui("fluid", new FluidStack(FluidRegistry.WATER, 1)));
	}

	private static int found(boolean found, List<? extends IRecipeHandler> shown)
	{
		return found ? shown.get(0).numRecipes() : 0;
	}

	@Test
	public void hooks()
	{
		assertFalse(JEIHooks.buildRecipesButton(0, 0, 10, 10, "id").isPresent());
		ItemStack any = new ItemStack(DUST, 2, 32767);
		any.field_77990_d = new NBTTagCompound();
		PositionedStack positioned = new PositionedStack(Arrays.asList(any), 0, 0);
		positioned.item = null;
		ItemStack first = JEIHooks.getFirst(positioned);
		assertEquals(0, first.func_77960_j());
		assertEquals(2, first.field_77994_a);
		assertNotNull(first.field_77990_d);
		assertNotSame(any.field_77990_d, first.field_77990_d);
		IOverlayHandler overlay = new IOverlayHandler() {};
		assertFalse(new MixerHandler().hasOverlay(new GuiScreen(), 0));
		JEIHooks.registerOverlayHandler(MixerHandler.class, GuiScreen.class, overlay);
		assertSame(overlay, new MixerHandler().getOverlayHandler(new GuiScreen(), 0));
		JEIHooks.setHandlerPriority("mixer", 3);
		assertEquals(3, (int) API.handlerPriorities.get("mixer"));
		new MixerHandler().onRegister();
		JEIHooks.openRecipe(MixerHandler.class.getName());
		assertEquals(2, GuiCraftingRecipe.shown.get(0).numRecipes());
	}

	@Test
	public void inputStacksAndRecipeMatching()
	{
		ItemStack dust = new ItemStack(DUST, 2), ingot = new ItemStack(INGOT), tagged = new ItemStack(INGOT);
		tagged.field_77990_d = new NBTTagCompound();
		tagged.field_77990_d.func_74768_a("a", 1);
		InputStack ore = new InputStack("dustIron", 2);
		assertTrue(ore.canUseStack(dust));
		assertFalse(ore.canUseStack(ingot));
		assertFalse(ore.canUseStack(null));
		assertTrue(new InputStack(new ItemStack(INGOT, 1, 32767)).canUseStack(new ItemStack(INGOT, 1, 5)));
		assertFalse(new InputStack(tagged).canUseStack(ingot));
		assertTrue(new InputStack(tagged).canUseStack(tagged.func_77946_l()));
		assertTrue(new InputStack().isEmpty());
		assertTrue(new InputStack(ingot).setNeededCount(0).isEmpty());
		assertEquals(1, ore.copy().setNeededCount(1).getNeededCount());
		assertEquals(2, ore.getNeededCount());
		assertEquals(2, ore.getInputs().get(0).field_77994_a);
		MixRecipe recipe = MixerHandler.RECIPES.get(0);
		assertTrue(recipe.isValidInputs(Arrays.asList(dust)));
		assertFalse(recipe.isValidInputs(Arrays.asList(new ItemStack(DUST))));
		assertEquals(2, recipe.findInputsFuzzy(Arrays.asList(new ItemStack(DUST), ingot, new ItemStack(DUST))).size());
		assertNull(recipe.findInputsFuzzy(Arrays.asList(new ItemStack(DUST), ingot)));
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
		assertEquals(3, MTUtils.toInputStack(ore).getNeededCount());
		assertEquals(5, MTUtils.toInputStack(new IngredientStack(ore, 5)).getNeededCount());
		IIngredient either = new IIngredient()
		{
			public int getAmount() { return 1; }
			public List<IItemStack> getItems() { return Arrays.asList(ingot, dust); }
		};
		InputStack both = MTUtils.toInputStack(new IngredientStack(either, 4));
		assertEquals(4, both.getNeededCount());
		assertTrue(both.canUseStack(new ItemStack(INGOT)) && both.canUseStack(new ItemStack(DUST)));
		assertTrue(MTUtils.toInputStack(null).isEmpty());
		FluidStack water = new FluidStack(FluidRegistry.WATER, 10);
		assertSame(water, MTUtils.toFluidStack(() -> water));
	}

	private static IItemStack item(ItemStack stack)
	{
		return new IItemStack()
		{
			public Object getInternal() { return stack; }
			public int getAmount() { return stack.field_77994_a; }
			public List<IItemStack> getItems() { return Collections.singletonList(this); }
		};
	}
}
