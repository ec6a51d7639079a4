package ml.luxinfine.helper.jei;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.api.IOverlayHandler;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

import team.luxinfine.helper.configrules.OverlayHandlerRegistry;

/**
 * An NEI recipe handler over recipes of type T, laid out in a width x height area.
 */
public abstract class JEIHandler<T> extends TemplateRecipeHandler
{
	/**
	 * Size of the recipe area and the offsets used with it.
	 */
	public int width, height, shiftX, shiftY;

	public JEIHandler(int width, int height, int shiftX, int shiftY)
	{
		this.width = width;
		this.height = height;
		this.shiftX = shiftX;
		this.shiftY = shiftY;
	}

	public JEIHandler(int width, int height, int shiftY)
	{
		this(width, height, 0, shiftY);
	}

	/** NEI's usual recipe area, 166 x 65. */
	public JEIHandler(int shiftY)
	{
		this(166, 65, shiftY);
	}

	public JEIHandler()
	{
		this(0);
	}

	/** Names the handler in NEI; as an output id it lists every recipe. */
	@Override
	public String getHandlerId()
	{
		return getClass().getName();
	}

	/** Catalyst stacks; null takes the item of @JEIModuleItem. */
	public List<?> getRecipeMarkers()
	{
		return null;
	}

	public void onRegister()
	{
		API.registerRecipeHandler(this);
		API.registerUsageHandler(this);
	}

	/** Adds the recipe to those shown: first output as the result, the other outputs beside it. */
	protected void addCacheRecipe(T recipe)
	{
		// Filled by addPositionStacks and kept by reference, so the cached recipe shows these
		// lists.
		List<PositionedStack> in = new ArrayList<>(), out = new ArrayList<>();
		addPositionStacks(in, out, recipe);
		arecipes.add(new CachedRecipe()
		{
			@Override
			public PositionedStack getResult()
			{
				// With no outputs there is no result and no other stacks.
				return out.isEmpty() ? null : out.get(0);
			}

			@Override
			public List<PositionedStack> getIngredients()
			{
				return in;
			}

			@Override
			public List<PositionedStack> getOtherStacks()
			{
				// A view of out past its first element.
				return out.isEmpty() ? out : out.subList(1, out.size());
			}
		});
	}

	/**
	 * Fills the input and output stacks for one recipe; the first output becomes the result.
	 */
	protected abstract void addPositionStacks(List<PositionedStack> in, List<PositionedStack> out, T recipe);

	@Override
	public IOverlayHandler getOverlayHandler(GuiScreen gui, int recipe)
	{
		// Found by this handler's class and the open GUI's class; none when none is registered.
		return OverlayHandlerRegistry.get(getClass(), gui.getClass());
	}

	@Override
	public boolean hasOverlay(GuiScreen gui, int recipe)
	{
		return getOverlayHandler(gui, recipe) != null;
	}
}
