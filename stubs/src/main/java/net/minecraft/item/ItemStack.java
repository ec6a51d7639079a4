// Stand-in for the host class net.minecraft.item.ItemStack.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    public int field_77991_e;
    public NBTTagCompound field_77990_d;
    private final Item item;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        field_77994_a = size;
        // Keeps negative damage; Minecraft clamps it to 0.
        field_77991_e = damage;
    }

    public Item func_77973_b() { return item; }
    public int func_77960_j() { return field_77991_e; }
    public int func_77976_d() { return item.maxStackSize; }
    public boolean func_77981_g() { return item.hasSubtypes; }
    public NBTTagCompound func_77978_p() { return field_77990_d; }
    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int n) {
        ItemStack part = func_77946_l();
        part.field_77994_a = n;
        field_77994_a -= n;
        return part;
    }

    /** Same item and damage. */
    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && field_77991_e == other.field_77991_e;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    /** Same item, damage, size and tag. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        // Writes the id as a registry-name string and Count and Damage as ints; Minecraft writes a
        // numeric short id, a byte Count and a short Damage.
        tag.func_74778_a("id", Item.field_150901_e.func_148750_c(item));
        tag.func_74768_a("Count", field_77994_a);
        tag.func_74768_a("Damage", field_77991_e);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d);
        return tag;
    }

    /** Null when the item name is not registered. */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        // Reads the id back as a name, as written above.
        Item item = (Item) Item.field_150901_e.func_82594_a(tag.func_74779_i("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, tag.func_74762_e("Count"), tag.func_74762_e("Damage"));
        if (tag.func_150297_b("tag", 10)) stack.field_77990_d = tag.func_74775_l("tag");
        return stack;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + Item.field_150901_e.func_148750_c(item) + "@" + field_77991_e;
    }
}
