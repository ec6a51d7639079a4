/*
 * Keeps an ordered list of CustomStack entries built from config strings, items, blocks, stacks or
 * NBT. Membership queries are delegated to CustomStack's equals overloads. Each add path installs
 * a tag supplier that reads this list's tag field at call time, so a later setTag reaches every
 * stack, and the same tag prefixes parse errors. The list can be written to NBT in a full or a
 * sync form under STACKS_KEY and rebuilt by readFromNBT, which uses the same add path.
 */
package ml.luxinfine.config.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import team.luxinfine.helper.configrules.ConfigObjectStrings;

public final class CustomStackList implements Iterable<CustomStack>{

    public final List<CustomStack> stacks;
    /**
     * volatile, so a supplier read on any thread sees the latest value written by setTag.
     */
    public volatile String tag = ConfigObjectStrings.DEFAULT_TAG;

    public CustomStackList(){
        stacks = new ArrayList<>(0);
    }

    public CustomStackList(List<String> errors, String[] itemStacks){
        stacks = new ArrayList<>(itemStacks.length);
        addItems(errors, itemStacks);
    }

    public CustomStackList(String[] itemStacks){
        stacks = new ArrayList<>(itemStacks.length);
        addItems(itemStacks);
    }

    public CustomStackList(Item[] items){
        stacks = new ArrayList<>(items.length);
        // Null items are skipped, and each remaining item is wrapped in a one-element ItemStack
        // array for addItems.
        for(Item item : items) if(item != null) addItems(new ItemStack[]{new ItemStack(item)});
    }

    public CustomStackList(Block[] blocks){
        stacks = new ArrayList<>(blocks.length);
        // Null blocks are skipped; addBlocks stores each block with meta 0.
        for(Block block : blocks) if(block != null) addBlocks(new Block[]{block});
    }

    public CustomStackList(ItemStack[] items){
        stacks = new ArrayList<>(items.length);
        addItems(items);
    }

    public CustomStackList(CustomStack[] items){
        stacks = new ArrayList<>(items.length);
        addItems(items);
    }

    public void setTag(String tag){
        this.tag = ConfigObjectStrings.TAG_PREFIX + tag + ConfigObjectStrings.TAG_SUFFIX;
        // Reinstalls the supplier on every current stack, which rebinds any stack whose supplier
        // another list replaced after it was added here.
        stacks.forEach(stack -> stack.setTagSupplier(() -> this.tag));
    }

    public CustomStack get(int index){
        return stacks.get(index);
    }

    public int getSize(){
        return stacks.size();
    }

    public void clear(){
        stacks.clear();
    }

    public int removeItems(ItemStack[] itemStacks){
        int removed = 0;
        for(int i = 0; i < stacks.size(); i++){
            CustomStack entry = stacks.get(i);
            // Each entry is compared with every argument and removed on the first match. The i--
            // offsets the shift after removal: with [A, B] and A matching, i drops to -1, and the
            // loop next checks B at index 0. The return value counts removed entries, not
            // arguments.
            for(ItemStack stack : itemStacks) if(entry.equals(stack)){
                stacks.remove(entry);
                removed++;
                i--;
                break;
            }
        }
        return removed;
    }

    public int removeItems(CustomStack[] itemStacks){
        int removed = 0;
        for(int i = 0; i < stacks.size(); i++){
            CustomStack entry = stacks.get(i);
            for(CustomStack stack : itemStacks) if(entry.equals(stack)){
                stacks.remove(entry);
                removed++;
                i--;
                break;
            }
        }
        return removed;
    }

    public void addItems(List<String> errors, String[] itemStacks){
        // Parse messages go to a local list only when errors is non-null, so each message can be
        // prefixed with the tag in force after parsing.
        ArrayList<String> messages = errors == null ? null : new ArrayList<>();
        for(String line : itemStacks){
            CustomStack stack = CustomStack.parseItemStack(line, messages);
            // Lines that parseItemStack returns as null are dropped; the others get the tag
            // supplier before they are stored.
            if(stack != null){
                stack.setTagSupplier(() -> tag);
                stacks.add(stack);
            }
        }
        if(messages != null) for(String msg : messages) errors.add(tag + msg);
    }

    public void addItems(String[] itemStacks){
        addItems(null, itemStacks);
    }

    public void addItems(ItemStack[] itemStacks){
        for(ItemStack stack : itemStacks){
            CustomStack customStack = new CustomStack(stack);
            customStack.setTagSupplier(() -> tag);
            stacks.add(customStack);
        }
    }

    public void addBlocks(Block[] blocks){
        for(Block block : blocks){
            CustomStack customStack = new CustomStack(block, 0);
            customStack.setTagSupplier(() -> tag);
            stacks.add(customStack);
        }
    }

    public void addItems(CustomStack[] itemStacks){
        for(CustomStack stack : itemStacks){
            // The passed stacks are stored as they are, and their tag supplier is replaced, so
            // they follow this list's tag from now on.
            stack.setTagSupplier(() -> tag);
            stacks.add(stack);
        }
    }

    public boolean containsBlock(Block block){
        for(int i = 0; i < stacks.size(); i++){
            CustomStack stack = stacks.get(i);
            // Each contains method returns at the first entry whose equals overload accepts the
            // argument, so the result depends on how CustomStack matches that type.
            if(stack.equals(block)) return true;
        }
        return false;
    }

    public boolean containsBlock(Block block, int meta){
        for(int i = 0; i < stacks.size(); i++){
            CustomStack stack = stacks.get(i);
            if(stack.equals(block, meta)) return true;
        }
        return false;
    }

    public boolean containsItem(ItemStack item){
        for(int i = 0; i < stacks.size(); i++){
            CustomStack stack = stacks.get(i);
            if(stack.equals(item)) return true;
        }
        return false;
    }

    public boolean containsItem(Item item){
        for(int i = 0; i < stacks.size(); i++){
            CustomStack stack = stacks.get(i);
            if(stack.equals(item)) return true;
        }
        return false;
    }

    public boolean containsItem(CustomStack item){
        for(int i = 0; i < stacks.size(); i++){
            CustomStack stack = stacks.get(i);
            if(stack.equals(item)) return true;
        }
        return false;
    }

    public ArrayList<ItemStack> toMCStacks(){
        ArrayList<ItemStack> list = new ArrayList<>();
        for(int i = 0; i < stacks.size(); i++){
            CustomStack stack = stacks.get(i);
            // One entry may expand to several ItemStacks, so the result can be longer than
            // getSize.
            list.addAll(stack.toMCStacks());
        }
        return list;
    }

    public ArrayList<String> toStringList(){
        ArrayList<String> list = new ArrayList<>();
        for(int i = 0; i < stacks.size(); i++){
            list.add(stacks.get(i).toString());
        }
        return list;
    }

    @Override
    public String toString(){
        return stacks.toString();
    }

    public NBTTagCompound writeToNBT(){
        NBTTagCompound compound = new NBTTagCompound();
        NBTTagList list = new NBTTagList();
        for(int i = 0; i < stacks.size(); i++){
            // Each entry's full NBT form is collected into one list under STACKS_KEY; writeSync
            // below builds the same layout from each entry's writeSync.
            list.func_74742_a(stacks.get(i).writeToNBT());
        }
        compound.func_74782_a(ConfigObjectStrings.STACKS_KEY, list);
        return compound;
    }

    public NBTTagCompound writeSync(){
        NBTTagCompound compound = new NBTTagCompound();
        NBTTagList list = new NBTTagList();
        for(int i = 0; i < stacks.size(); i++){
            list.func_74742_a(stacks.get(i).writeSync());
        }
        compound.func_74782_a(ConfigObjectStrings.STACKS_KEY, list);
        return compound;
    }

    public static CustomStackList readFromNBT(NBTTagCompound compound){
        CustomStackList list = new CustomStackList();
        // A missing key or a null list yields an empty list instead of an error.
        if(!compound.func_74764_b(ConfigObjectStrings.STACKS_KEY)) return list;
        NBTTagList stacks = compound.func_150295_c(ConfigObjectStrings.STACKS_KEY, 10);
        if(stacks == null) return list;
        for(int i = 0; i < stacks.func_74745_c(); i++){
            CustomStack stack = CustomStack.readFromNBT(stacks.func_150305_b(i));
            // Entries that CustomStack.readFromNBT returns as null are skipped; the rest go
            // through addItems and take this new list's default tag.
            if(stack != null) list.addItems(new CustomStack[]{stack});
        }
        return list;
    }

    @Override
    public Iterator<CustomStack> iterator(){
        // This is the backing list's iterator, so removing through it edits this list.
        return stacks.iterator();
    }

    public boolean isEmpty(){
        return stacks.isEmpty();
    }
}
