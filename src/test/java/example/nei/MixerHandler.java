/*
 * Serves the shared static RECIPES list to NEI and adds one input slot point and one output slot
 * point.
 */
package example.nei;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import ml.luxinfine.helper.jei.JEIModuleItem;
import ml.luxinfine.helper.jei.JEIRecipeHandler;

/** The mixer's recipes; the mixer item is its catalyst. */
@JEIModuleItem(item = "examplenei:mixer", itemNBT = "{Tier:2}", modID = "ExampleNEI", modName = "Example NEI")
public class MixerHandler extends JEIRecipeHandler<MixRecipe>
{
	public static final List<MixRecipe> RECIPES = new ArrayList<>();

	@Override
	public List<MixRecipe> getRecipes()
	{
		return RECIPES;
	}

	@Override
	protected void registerNEISlots(List<Point> input, List<Point> output)
	{
		// Each list gets a single point: the input at (20,10) and the output at (120,10).
		input.add(new Point(20, 10));
		output.add(new Point(120, 10));
	}
}
