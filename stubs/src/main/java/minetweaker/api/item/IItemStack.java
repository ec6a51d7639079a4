// Stand-in for MineTweaker's IItemStack.
package minetweaker.api.item;

public interface IItemStack extends IIngredient
{
    /** The wrapped game object (an ItemStack for items). */
    Object getInternal();
}
