/*
 * ReadOnlySlot is a BaseSlot that returns false both from func_82869_a for every player and from
 * func_75214_a for every stack. Its constructors leave maxStackSize at -1.
 */
package ml.luxinfine.helper.containers.slots;

import java.util.function.IntConsumer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class ReadOnlySlot extends BaseSlot {

    public ReadOnlySlot(IInventory inventory, int index, int xPos, int yPos, IntConsumer changeListener) {
        super(inventory, index, xPos, yPos, changeListener);
    }

    public ReadOnlySlot(IInventory inventory, int index, int xPos, int yPos) {
        super(inventory, index, xPos, yPos);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return false;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
