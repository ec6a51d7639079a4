/*
 * OutputSlot is a BaseSlot that never accepts a stack being put into it. Stack limit, change
 * listener and hit item behave as in BaseSlot.
 */
package ml.luxinfine.helper.containers.slots;

import java.util.function.IntConsumer;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class OutputSlot extends BaseSlot {

    public OutputSlot(IInventory inventory, int index, int xPos, int yPos, IntConsumer changeListener) {
        super(inventory, index, xPos, yPos, changeListener);
    }

    public OutputSlot(IInventory inventory, int index, int xPos, int yPos, int maxStackSize, IntConsumer changeListener) {
        super(inventory, index, xPos, yPos, maxStackSize, changeListener);
    }

    public OutputSlot(IInventory inventory, int index, int xPos, int yPos, int maxStackSize) {
        super(inventory, index, xPos, yPos, maxStackSize);
    }

    public OutputSlot(IInventory inventory, int index, int xPos, int yPos) {
        super(inventory, index, xPos, yPos);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
