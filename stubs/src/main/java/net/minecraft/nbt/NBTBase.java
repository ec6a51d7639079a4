// Stand-in for the host class net.minecraft.nbt.NBTBase.
package net.minecraft.nbt;

/** A tag: NBTTagCompound, NBTTagList or a single Value. */
public abstract class NBTBase {
    /** Type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound. */
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** A number kept as Byte/Short/Integer/Long/Float/Double, or a String. */
    public static final class Value extends NBTBase {
        public final Object value;
        private final byte type;

        /**
         * Every number and string shares this one class, where the game has a tag class per type,
         * so instanceof tests against those classes differ.
         */
        public Value(Object value) {
            this.value = value;
            Class<?> c = value.getClass();
            type = (byte) (c == Byte.class ? 1 : c == Short.class ? 2 : c == Integer.class ? 3 : c == Long.class ? 4
                : c == Float.class ? 5 : c == Double.class ? 6 : c == String.class ? 8 : 0);
            if (type == 0) throw new IllegalArgumentException("Not an NBT value: " + c);
        }

        @Override public byte func_74732_a() { return type; }
        @Override public NBTBase func_74737_b() { return this; }
        @Override public boolean equals(Object o) { return o instanceof Value && value.equals(((Value) o).value); }
        @Override public int hashCode() { return value.hashCode(); }

        @Override
        public String toString() {
            switch (type) {
                case 1: return value + "b";
                case 2: return value + "s";
                case 4: return value + "L";
                case 5: return value + "f";
                case 6: return value + "d";
                case 8: return quote((String) value);
                default: return value.toString();
            }
        }
    }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
