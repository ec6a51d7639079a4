// Stand-in for the host class net.minecraft.entity.player.InventoryPlayer.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Indexes 0-8 hotbar, 9-35 main storage, 36-39 armour; plus the stack held on the cursor. */
public class InventoryPlayer implements IInventory {
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;
    public EntityPlayer player;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    public ItemStack func_70448_g() { return currentItem < 9 && currentItem >= 0 ? mainInventory[currentItem] : null; }
    public ItemStack func_70445_o() { return itemStack; }
    public void func_70437_b(ItemStack stack) { itemStack = stack; }

    /** First empty main slot, or -1. */
    public int func_70447_i() {
        for (int i = 0; i < mainInventory.length; i++) if (mainInventory[i] == null) return i;
        return -1;
    }

    private ItemStack[] array(int index) { return index < mainInventory.length ? mainInventory : armorInventory; }
    private int offset(int index) { return index < mainInventory.length ? index : index - mainInventory.length; }

    @Override public int func_70302_i_() { return mainInventory.length + armorInventory.length; }
    @Override public ItemStack func_70301_a(int index) { return array(index)[offset(index)]; }

    @Override
    public ItemStack func_70298_a(int index, int amount) {
        ItemStack[] a = array(index);
        int i = offset(index);
        if (a[i] == null) return null;
        ItemStack taken;
        if (a[i].field_77994_a <= amount) {
            taken = a[i];
            a[i] = null;
        } else taken = a[i].func_77979_a(amount);
        func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        array(index)[offset(index)] = null;
        return stack;
    }

    @Override public void func_70299_a(int index, ItemStack stack) { array(index)[offset(index)] = stack; }
    @Override public String func_145825_b() { return "container.inventory"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public int func_70297_j_() { return 64; }
    /**
     * Empty here; Minecraft's sets a flag telling the inventory changed.
     */
    @Override public void func_70296_d() {}

    @Override
    public boolean func_70300_a(EntityPlayer user) {
        return player.func_70089_S() && user.func_70092_e(player.field_70165_t, player.field_70163_u, player.field_70161_v) <= 64;
    }

    @Override public void func_70295_k_() {}
    @Override public void func_70305_f() {}
    @Override public boolean func_94041_b(int index, ItemStack stack) { return true; }
}
