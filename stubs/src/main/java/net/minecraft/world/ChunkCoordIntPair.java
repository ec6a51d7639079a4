// Stand-in for the host class: chunk coordinates (mutable here, not Comparable).
package net.minecraft.world;

/**
 * No equals or hashCode here, unlike the host class.
 */
public class ChunkCoordIntPair {
    public int field_77276_a, field_77275_b;

    public ChunkCoordIntPair(int x, int z) {
        field_77276_a = x;
        field_77275_b = z;
    }

    /** chunkXZ2Int: one long key for the pair. */
    public static long func_77272_a(int x, int z) {
        return (x & 0xFFFFFFFFL) | (z & 0xFFFFFFFFL) << 32;
    }
}
