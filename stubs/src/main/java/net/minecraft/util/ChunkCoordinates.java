// Stand-in for the host class: a mutable block position.
package net.minecraft.util;

@SuppressWarnings("rawtypes")
public class ChunkCoordinates implements Comparable {
    public int field_71574_a, field_71572_b, field_71573_c;

    public ChunkCoordinates(int x, int y, int z) {
        field_71574_a = x;
        field_71572_b = y;
        field_71573_c = z;
    }

    /** Orders by x, then y, then z. */
    public int compareTo(ChunkCoordinates c) {
        // The host orders by y, then z, then x.
        int r = Integer.compare(field_71574_a, c.field_71574_a);
        if (r == 0) r = Integer.compare(field_71572_b, c.field_71572_b);
        return r != 0 ? r : Integer.compare(field_71573_c, c.field_71573_c);
    }

    public int compareTo(Object o) {
        return compareTo((ChunkCoordinates) o);
    }
}
