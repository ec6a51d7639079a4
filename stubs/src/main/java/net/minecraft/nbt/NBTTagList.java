// Stand-in for the host class net.minecraft.nbt.NBTTagList.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Tags of one type; the type is set by the first tag appended (0 while empty). */
public class NBTTagList extends NBTBase {
    public final List<NBTBase> tags = new ArrayList<>();
    public byte tagType;

    public void func_74742_a(NBTBase tag) {
        // A mismatching tag throws here; the host's list logs a warning and drops it.
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) throw new IllegalArgumentException("List of type " + tagType + " cannot hold type " + tag.func_74732_a());
        tags.add(tag);
    }

    public int func_74745_c() {
        return tags.size();
    }

    /** The compound at the index, or an empty one when there is none. */
    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    @Override public byte func_74732_a() { return 9; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tags) copy.tags.add(tag.func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && tagType == ((NBTTagList) o).tagType && tags.equals(((NBTTagList) o).tags);
    }

    @Override public int hashCode() { return tags.hashCode() * 31 + tagType; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (NBTBase tag : tags) sb.append(sb.length() > 1 ? "," : "").append(tag);
        return sb.append(']').toString();
    }
}
