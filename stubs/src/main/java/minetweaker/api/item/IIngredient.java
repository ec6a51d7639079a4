// Stand-in for MineTweaker's IIngredient.
package minetweaker.api.item;

import java.util.List;

public interface IIngredient
{
    int getAmount();

    List<IItemStack> getItems();
}
