package ml.luxinfine.helper.utils;

import net.minecraft.item.ItemStack;

public class ItemUtils {

    /** Same item, damage and NBT; two nulls are equal. */
    public static boolean isItemEqual(ItemStack a, ItemStack b) {
        return isItemEqual(a, b, false, true);
    }

    /**
     * @param wildcard damage 32767 on either side matches any damage
     * @param compareNBT the tags must be equal too
     */
    public static boolean isItemEqual(ItemStack a, ItemStack b, boolean wildcard, boolean compareNBT) {
        if (a == null || b == null) return a == b;
        if (a.func_77973_b() != b.func_77973_b()) return false;
        // Damages must match unless wildcard is set and either side is 32767; e.g. damage 5
        // against 32767 matches only with wildcard.
        if (a.func_77960_j() != b.func_77960_j() && !(wildcard && (a.func_77960_j() == 32767 || b.func_77960_j() == 32767))) return false;
        return !compareNBT || ItemStack.func_77970_a(a, b);
    }

    /** A copy holding size items, or null for null. */
    public static ItemStack copy(ItemStack stack, int size) {
        if (stack == null) return null;
        ItemStack copy = stack.func_77946_l();
        // The size is taken as given, even zero or negative.
        copy.field_77994_a = size;
        return copy;
    }
}
