/*
 * InputSlot is a BaseSlot that accepts a stack only when the backing inventory's func_94041_b
 * approves it for this slot's index. Each constructor installs that check in place of BaseSlot's
 * accept-all default.
 */
package ml.luxinfine.helper.containers.slots;

import java.util.function.IntConsumer;
import java.util.function.Predicate;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InputSlot extends BaseSlot {

    /**
     * The lambda reads the inventory and slot index each time it is tested, not when it is built.
     * Field initializers run after the super constructor returns, so the field is set before the
     * constructor bodies pass it on.
     */
    public final Predicate<ItemStack> inputValidator = stack -> field_75224_c.func_94041_b(getSlotIndex(), stack);

    public InputSlot(IInventory inventory, int index, int xPos, int yPos, IntConsumer changeListener) {
        super(inventory, index, xPos, yPos, changeListener);
        // Replaces the accept-all predicate; a later setValidStackPredicate call would override
        // the inventory check.
        this.setValidStackPredicate(inputValidator);
    }

    public InputSlot(IInventory inventory, int index, int xPos, int yPos, int maxStackSize, IntConsumer changeListener) {
        super(inventory, index, xPos, yPos, maxStackSize, changeListener);
        this.setValidStackPredicate(inputValidator);
    }

    public InputSlot(IInventory inventory, int index, int xPos, int yPos, int maxStackSize) {
        super(inventory, index, xPos, yPos, maxStackSize);
        this.setValidStackPredicate(inputValidator);
    }

    public InputSlot(IInventory inventory, int index, int xPos, int yPos) {
        super(inventory, index, xPos, yPos);
        this.setValidStackPredicate(inputValidator);
    }
}
