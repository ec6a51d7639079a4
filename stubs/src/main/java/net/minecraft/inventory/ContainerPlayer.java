// Stand-in for the host class net.minecraft.inventory.ContainerPlayer.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/** The player's own inventory screen: a slot for every index of the player inventory. */
public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory) {
        // No crafting slots, unlike the host; slot i is inventory index i.
        for (int i = 0; i < inventory.func_70302_i_(); i++) func_75146_a(new Slot(inventory, i, 0, 0));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) { return true; }

    /** Clicks in the player's own screen are not played by the stand-in. */
    @Override
    public ItemStack func_75144_a(int slotId, int dragType, int clickTypeId, EntityPlayer player) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) { return null; }
}
