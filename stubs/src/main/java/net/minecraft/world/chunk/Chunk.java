// Stand-in for the host class: a 16x16 column of blocks, metadata and tile entities, by local coordinates.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Chunk {
    public World field_76637_e;
    public final int field_76635_g, field_76647_h;
    private final Map<Integer, Block> blocks = new HashMap<>();
    private final Map<Integer, Integer> meta = new HashMap<>();
    private final Map<Integer, TileEntity> tiles = new HashMap<>();

    public Chunk(World world, int x, int z) {
        field_76637_e = world;
        field_76635_g = x;
        field_76647_h = z;
    }

    private static int key(int lx, int y, int lz) {
        return y << 8 | lz << 4 | lx;
    }

    /** getBlock, air where nothing was set */
    public Block func_150810_a(int lx, int y, int lz) {
        return blocks.getOrDefault(key(lx, y, lz), Blocks.field_150350_a);
    }

    public int func_76628_c(int lx, int y, int lz) {
        return meta.getOrDefault(key(lx, y, lz), 0);
    }

    public TileEntity func_150806_e(int lx, int y, int lz) {
        return tiles.get(key(lx, y, lz));
    }

    /** setBlock with metadata; air clears the position */
    public boolean func_150807_a(int lx, int y, int lz, Block block, int m) {
        int k = key(lx, y, lz);
        if (block == null || block == Blocks.field_150350_a) {
            blocks.remove(k);
            meta.remove(k);
        } else {
            blocks.put(k, block);
            meta.put(k, m);
        }
        // Always true here; the host class gives false when block and metadata are unchanged.
        return true;
    }

    /** setTileEntity; the caller has set the tile's world and coordinates */
    public void func_150812_a(int lx, int y, int lz, TileEntity tile) {
        TileEntity old = tiles.put(key(lx, y, lz), tile);
        if (old != null && old != tile) old.func_145843_s();
    }

    public void func_150805_f(int lx, int y, int lz) {
        TileEntity old = tiles.remove(key(lx, y, lz));
        if (old != null) old.func_145843_s();
    }
}
