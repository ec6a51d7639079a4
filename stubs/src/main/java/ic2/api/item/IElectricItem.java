// Stand-in for IC2's IElectricItem.
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface IElectricItem
{
    int getTier(ItemStack stack);
}
