// Stand-in for MineTweaker's IOreDictEntry.
package minetweaker.api.oredict;

import minetweaker.api.item.IIngredient;

public interface IOreDictEntry extends IIngredient
{
    String getName();
}
