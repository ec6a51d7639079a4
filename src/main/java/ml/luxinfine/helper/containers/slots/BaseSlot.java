/*
 * BaseSlot is a Slot whose item acceptance, stack limit and change handling are set through
 * chainable setters. func_75214_a defers to validStackPredicate, func_75219_a uses maxStackSize
 * unless it is -1, and func_75218_e reports the slot index to changeListener. hitItemSupplier is
 * read only through getHitItem.
 */
package ml.luxinfine.helper.containers.slots;

import java.util.function.IntConsumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class BaseSlot extends Slot {

    public Predicate<ItemStack> validStackPredicate = stack -> true;
    /**
     * -1 is the sentinel for "use the inventory's own limit"; any other value, 0 included, is
     * returned as is.
     */
    public int maxStackSize = -1;
    /**
     * May stay null, and onSlotChanged then does nothing.
     */
    public IntConsumer changeListener;
    /**
     * By default getHitItem returns null.
     */
    public Supplier<ItemStack> hitItemSupplier = () -> null;

    public BaseSlot(IInventory inventory, int index, int xPos, int yPos, IntConsumer changeListener) {
        this(inventory, index, xPos, yPos);
        this.changeListener = changeListener;
    }

    public BaseSlot(IInventory inventory, int index, int xPos, int yPos, int maxStackSize, IntConsumer changeListener) {
        this(inventory, index, xPos, yPos, maxStackSize);
        this.changeListener = changeListener;
    }

    public BaseSlot(IInventory inventory, int index, int xPos, int yPos, int maxStackSize) {
        super(inventory, index, xPos, yPos);
        this.maxStackSize = maxStackSize;
    }

    public BaseSlot(IInventory inventory, int index, int xPos, int yPos) {
        super(inventory, index, xPos, yPos);
    }

    public BaseSlot setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public BaseSlot setOnChange(IntConsumer changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public BaseSlot setValidStackPredicate(Predicate<ItemStack> validStackPredicate) {
        this.validStackPredicate = validStackPredicate;
        return this;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return validStackPredicate.test(stack);
    }

    @Override
    public int func_75219_a() {
        // With maxStackSize 16 this returns 16; with -1 it returns whatever
        // field_75224_c.func_70297_j_ gives.
        return maxStackSize != -1 ? maxStackSize : field_75224_c.func_70297_j_();
    }

    /**
     * Final, so subclasses cannot skip the listener call made from func_75218_e.
     */
    public final void onSlotChanged() {
        if (changeListener != null) changeListener.accept(getSlotIndex());
    }

    @Override
    public void func_75218_e() {
        // The inherited handling runs first, and the listener is notified after it.
        super.func_75218_e();
        onSlotChanged();
    }

    public BaseSlot setHitItem(ItemStack hitItem) {
        // Captures this one stack reference, so every getHitItem call returns the same instance.
        hitItemSupplier = () -> hitItem;
        return this;
    }

    public BaseSlot setHitItem(Supplier<ItemStack> hitItemSupplier) {
        this.hitItemSupplier = hitItemSupplier;
        return this;
    }

    public final ItemStack getHitItem() {
        return hitItemSupplier.get();
    }
}
