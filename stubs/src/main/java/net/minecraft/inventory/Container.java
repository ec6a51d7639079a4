// Stand-in for the host class net.minecraft.inventory.Container.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;

public abstract class Container {
    public List field_75151_b = new ArrayList();
    /** Copies of the slot stacks as last synced. */
    public List<ItemStack> inventoryItemStacks = new ArrayList<>();
    /** Drag mode: 0 splits the held stack evenly, 1 puts one item in each slot. */
    public int field_94535_f = -1;
    /** Drag stage: 0 start, 1 collecting slots, 2 finish. */
    public int field_94536_g;
    /** Slots collected by the current drag. */
    public final Set field_94537_h = new HashSet();

    public abstract boolean func_75145_c(EntityPlayer player);

    public abstract ItemStack func_75144_a(int slotId, int dragType, int clickTypeId, EntityPlayer player);

    /** Shift-click move; null when nothing moved. */
    public abstract ItemStack func_82846_b(EntityPlayer player, int index);

    @SuppressWarnings("unchecked")
    public Slot func_75146_a(Slot slot) {
        // The host also sets the slot's number to its list position; this stub keeps no number.
        field_75151_b.add(slot);
        inventoryItemStacks.add(null);
        return slot;
    }

    /** Drops the held stack when the screen closes. */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null) {
            ForgeHooks.onPlayerTossEvent(player, inventory.func_70445_o(), false);
            inventory.func_70437_b(null);
        }
    }

    /** Records the slots that changed since the last call (there is no client to send them to). */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack stack = ((Slot) field_75151_b.get(i)).func_75211_c();
            if (!ItemStack.func_77989_b(inventoryItemStacks.get(i), stack))
                inventoryItemStacks.set(i, stack == null ? null : stack.func_77946_l());
        }
    }

    public void func_75133_b(int slotId, int button, boolean flag, EntityPlayer player) {
        func_75144_a(slotId, button, 1, player);
    }

    public Slot func_75147_a(IInventory inventory, int index) {
        for (Object o : field_75151_b) {
            Slot slot = (Slot) o;
            if (slot.field_75224_c == inventory && slot.slotIndex == index) return slot;
        }
        return null;
    }

    public boolean func_94530_a(ItemStack stack, Slot slot) { return true; }

    public boolean func_94531_b(Slot slot) { return true; }

    public void func_94533_d() {
        field_94536_g = 0;
        field_94537_h.clear();
    }

    /** The drag packing of dragType: stage in bits 0-1, mode in bits 2-3. */
    public static int func_94534_d(int stage, int mode) { return stage & 3 | (mode & 3) << 2; }
    public static int func_94532_c(int dragType) { return dragType & 3; }
    public static int func_94529_b(int dragType) { return dragType >> 2 & 3; }
    public static boolean func_94528_d(int mode) { return mode == 0 || mode == 1; }

    /** Slot empty, or holding the same item, damage and tag and, with sizeMatters, not over the maximum; without it, with room for the whole stack. */
    public static boolean func_94527_a(Slot slot, ItemStack stack, boolean sizeMatters) {
        if (slot == null || !slot.func_75216_d()) return true;
        ItemStack held = slot.func_75211_c();
        return stack != null && stack.func_77969_a(held) && ItemStack.func_77970_a(held, stack)
            && held.field_77994_a + (sizeMatters ? 0 : stack.field_77994_a) <= stack.func_77976_d();
    }

    /** Sets the stack size to the share of one slot for the mode, plus what the slot holds. */
    public static void func_94525_a(Set slots, int mode, ItemStack stack, int existing) {
        stack.field_77994_a = (mode == 0 ? stack.field_77994_a / slots.size() : 1) + existing;
    }
}
