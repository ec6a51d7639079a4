// Stand-in for the host class net.minecraft.inventory.Slot.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A container slot backed by one index of an inventory. */
public class Slot {
    public final IInventory field_75224_c;
    public final int slotIndex;
    public int xDisplayPosition, yDisplayPosition;

    public Slot(IInventory inventory, int index, int x, int y) {
        field_75224_c = inventory;
        slotIndex = index;
        xDisplayPosition = x;
        yDisplayPosition = y;
    }

    public int getSlotIndex() { return slotIndex; }
    public boolean func_75214_a(ItemStack stack) { return true; }
    public int func_75219_a() { return field_75224_c.func_70297_j_(); }
    public void func_75218_e() { field_75224_c.func_70296_d(); }
    public boolean func_82869_a(EntityPlayer player) { return true; }
    public boolean func_75216_d() { return func_75211_c() != null; }
    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(slotIndex); }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(slotIndex, stack);
        func_75218_e();
    }

    public ItemStack func_75209_a(int n) { return field_75224_c.func_70298_a(slotIndex, n); }

    /** After a player took the stack out. */
    public void func_82870_a(EntityPlayer player, ItemStack stack) { func_75218_e(); }
}
