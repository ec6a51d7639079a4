/*
 * Lets a tile add tooltip lines for its item, either from the item's saved NBT or from the tile's
 * own values.
 */
package ml.luxinfine.helper.tiles;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface ITileTooltipProvider
{
	/**Тут можно обрабатывать жидкость, энергию*/
	public void handleTooltips(ItemStack item, NBTTagCompound info, List<String> result, boolean fromItemNbt);
}
