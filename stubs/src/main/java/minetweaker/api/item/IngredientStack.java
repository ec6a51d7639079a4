// Stand-in for MineTweaker's IngredientStack (an ingredient times an amount).
package minetweaker.api.item;

import java.util.List;

public class IngredientStack implements IIngredient
{
    private final IIngredient ingredient;
    private final int amount;

    public IngredientStack(IIngredient ingredient, int amount)
    {
        this.ingredient = ingredient;
        this.amount = amount;
    }

    public int getAmount()
    {
        return amount;
    }

    public List<IItemStack> getItems()
    {
        return ingredient.getItems();
    }
}
