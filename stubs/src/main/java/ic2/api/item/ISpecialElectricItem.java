// Stand-in for IC2's ISpecialElectricItem.
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface ISpecialElectricItem extends IElectricItem
{
    IElectricItemManager getManager(ItemStack stack);
}
