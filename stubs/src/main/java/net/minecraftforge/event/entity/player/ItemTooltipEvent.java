// Stand-in for the host class: fired while an item's tooltip is built; listeners add lines.
package net.minecraftforge.event.entity.player;

import java.util.List;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemTooltipEvent extends Event {
    public final ItemStack itemStack;
    public final List<String> toolTip;

    /**
     * player and showAdvancedItemTooltips are dropped here; Forge keeps them as fields.
     */
    public ItemTooltipEvent(ItemStack itemStack, EntityPlayer player, List<String> toolTip, boolean showAdvancedItemTooltips) {
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }
}
