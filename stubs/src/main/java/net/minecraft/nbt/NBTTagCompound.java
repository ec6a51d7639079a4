// Stand-in for the host class net.minecraft.nbt.NBTTagCompound.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Named tags; getters return 0, "" or an empty tag for a missing key or another type. */
public class NBTTagCompound extends NBTBase {
    private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    /**
     * Keys keep insertion order here, so toString output is stable, whereas the game's compound
     * uses a HashMap, whose order is not fixed.
     */
    public final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    /** Whether the key holds that type; 99 stands for any number. */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag == null) return false;
        int id = tag.func_74732_a();
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    private Number number(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof Value && ((Value) tag).value instanceof Number ? (Number) ((Value) tag).value : 0;
    }

    public byte func_74771_c(String key) { return number(key).byteValue(); }
    public int func_74762_e(String key) { return number(key).intValue(); }
    public long func_74763_f(String key) { return number(key).longValue(); }
    public float func_74760_g(String key) { return number(key).floatValue(); }
    public double func_74769_h(String key) { return number(key).doubleValue(); }

    public String func_74779_i(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof Value && ((Value) tag).value instanceof String ? (String) ((Value) tag).value : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** The list under the key if it holds that element type (or is empty), else a new empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagList && (((NBTTagList) tag).tagType == type || ((NBTTagList) tag).tags.isEmpty()) ? (NBTTagList) tag : new NBTTagList();
    }

    public void func_74774_a(String key, byte value) { tags.put(key, new Value(value)); }
    public void func_74768_a(String key, int value) { tags.put(key, new Value(value)); }
    public void func_74772_a(String key, long value) { tags.put(key, new Value(value)); }
    public void func_74776_a(String key, float value) { tags.put(key, new Value(value)); }
    public void func_74780_a(String key, double value) { tags.put(key, new Value(value)); }
    public void func_74778_a(String key, String value) { tags.put(key, new Value(value)); }
    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }
    public void func_74782_a(String key, NBTBase tag) { tags.put(key, tag); }

    @Override public byte func_74732_a() { return 10; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound) o).tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    /** {key:value,...}; read back by JsonToNBT. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(PLAIN_KEY.matcher(e.getKey()).matches() ? e.getKey() : quote(e.getKey())).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
