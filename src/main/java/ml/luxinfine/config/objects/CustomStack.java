package ml.luxinfine.config.objects;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import ml.luxinfine.config.internal.ConfigManager;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * One item or block by registry name and meta, written as "modid:name", "modid:name:meta" or
 * "modid:name:*" (any meta).
 */
public final class CustomStack{
    /**
     * Meta matching any meta, written "*".
     */
    public static final int WILDCARD = 32767;

    public final String name;
    public final int meta;
    // Either may be null: blocks without an item form, items that place no block
    public final Item item;
    public final Block block;
    /**
     * Prefix for the warning in toMCStacks; empty by default.
     */
    private volatile Supplier<String> tagSupplier = () -> "";

    public CustomStack(ItemStack stack){
        this(Item.field_150901_e.func_148750_c(stack.func_77973_b()), stack.func_77960_j());
    }

    public CustomStack(Block block, int meta){
        this(Block.field_149771_c.func_148750_c(block), meta);
    }

    private CustomStack(String name, int meta){
        this.name = name;
        this.meta = meta;
        item = (Item) Item.field_150901_e.func_82594_a(name);
        Block block = (Block) Block.field_149771_c.func_82594_a(name);
        // The block registry may answer an unknown name with air
        this.block = block == Blocks.field_150350_a && !name.equals(Block.field_149771_c.func_148750_c(block)) ? null : block;
    }

    /**
     * Returns null for a bad line, adding a message to messages when it is not null.
     */
    public static CustomStack parseItemStack(String line, List<String> messages){
        String name = line.trim();
        // at is past the first colon only when there are two colons. Example: "minecraft:wool:14"
        // gives name "minecraft:wool" and meta 14; "minecraft:wool" keeps meta 0.
        int meta = 0, at = name.lastIndexOf(':');
        if(at > name.indexOf(':')){
            String m = name.substring(at + 1);
            name = name.substring(0, at);
            try{
                meta = m.equals("*") ? WILDCARD : Integer.parseInt(m);
            } catch(NumberFormatException e){
                // Unparseable meta becomes -1 so it fails the range check below.
                meta = -1;
            }
            // Valid meta is 0 to WILDCARD.
            if(meta < 0 || meta > WILDCARD){
                if(messages != null) messages.add("Bad meta: " + line);
                return null;
            }
        }
        CustomStack stack = new CustomStack(name, meta);
        if(stack.item == null && stack.block == null){
            if(messages != null) messages.add("Unknown item: " + line);
            return null;
        }
        return stack;
    }

    public void setTagSupplier(Supplier<String> tagSupplier){
        this.tagSupplier = tagSupplier;
    }

    /**
     * A null block never matches.
     */
    public boolean equals(Block block, int meta){
        return block != null && block == this.block && (this.meta == WILDCARD || this.meta == meta);
    }

    /**
     * Matches an ItemStack (item and meta), an Item or Block (any meta) and a CustomStack (same
     * line).
     */
    @Override
    public boolean equals(Object obj){
        if(obj instanceof ItemStack){
            ItemStack stack = (ItemStack) obj;
            return item != null && stack.func_77973_b() == item && (meta == WILDCARD || meta == stack.func_77960_j());
        }
        if(obj instanceof Item) return item != null && obj == item;
        if(obj instanceof Block) return block != null && obj == block;
        // Equal CustomStacks have equal names and metas, matching hashCode.
        return obj instanceof CustomStack && name.equals(((CustomStack) obj).name) && meta == ((CustomStack) obj).meta;
    }

    @Override
    public int hashCode(){
        return name.hashCode() * 31 + meta;
    }

    public Collection<ItemStack> toMCStacks(){
        // A wildcard meta is put on the stack as is.
        if(item != null) return Collections.singletonList(new ItemStack(item, 1, meta));
        ConfigManager.LOGGER.warn(tagSupplier.get() + name + " has no item form");
        return Collections.emptyList();
    }

    @Override
    public String toString(){
        // Meta 0 is left out and the wildcard written as "*", so the line parses back to the same
        // stack.
        return meta == 0 ? name : name + ':' + (meta == WILDCARD ? "*" : String.valueOf(meta));
    }

    public NBTTagCompound writeToNBT(){
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74778_a("name", name);
        compound.func_74768_a("meta", meta);
        return compound;
    }

    /**
     * The network form: the numeric id of the item, or of the block when it has no item form.
     */
    public NBTTagCompound writeSync(){
        NBTTagCompound compound = new NBTTagCompound();
        // The block id is written only when there is no item.
        if(item != null) compound.func_74768_a("item", Item.field_150901_e.func_148757_b(item));
        else compound.func_74768_a("block", Block.field_149771_c.func_148757_b(block));
        compound.func_74768_a("meta", meta);
        return compound;
    }

    /**
     * Reads either form; null when the entry names nothing known.
     */
    public static CustomStack readFromNBT(NBTTagCompound compound){
        String name = compound.func_74764_b("name") ? compound.func_74779_i("name")
                : compound.func_74764_b("item") ? Item.field_150901_e.func_148750_c(Item.field_150901_e.func_148754_a(compound.func_74762_e("item")))
                : Block.field_149771_c.func_148750_c(Block.field_149771_c.func_148754_a(compound.func_74762_e("block")));
        if(name == null) return null;
        CustomStack stack = new CustomStack(name, compound.func_74762_e("meta"));
        // Unknown names give null, as in parseItemStack, but with no message.
        return stack.item == null && stack.block == null ? null : stack;
    }
}
