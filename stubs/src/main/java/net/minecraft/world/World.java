// Stand-in for the host class: a world kept in maps (chunks made on demand), with its entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.chunk.Chunk;

public class World implements IBlockAccess {
    public WorldProvider field_73011_w = new WorldProvider();
    /** loadedEntityList */
    public final List<Entity> field_72996_f = new ArrayList<>();
    /** Block ranges marked for re-render, each {x1, y1, z1, x2, y2, z2}. */
    public final List<int[]> renderUpdates = new ArrayList<>();
    /** Explosions made, each {x, y, z, strength}; they break nothing. */
    public final List<double[]> explosions = new ArrayList<>();
    private final Map<Long, Chunk> chunks = new HashMap<>();

    public World(int dimension, boolean isRemote) {
        field_73011_w.field_76574_g = dimension;
    }

    /** getHeight */
    public int func_72800_K() {
        return 256;
    }

    /** getChunkFromChunkCoords (made on first use) */
    public Chunk func_72964_e(int cx, int cz) {
        return chunks.computeIfAbsent(ChunkCoordIntPair.func_77272_a(cx, cz), k -> new Chunk(this, cx, cz));
    }

    /** blockExists: whether the block's chunk is loaded */
    public boolean func_72899_e(int x, int y, int z) {
        // y is ignored here; the host class gives false for y outside 0 to 255.
        return chunks.containsKey(ChunkCoordIntPair.func_77272_a(x >> 4, z >> 4));
    }

    public Chunk func_72938_d(int x, int z) {
        return func_72964_e(x >> 4, z >> 4);
    }

    public Block func_147439_a(int x, int y, int z) {
        return y < 0 || y >= func_72800_K() ? Blocks.field_150350_a : func_72938_d(x, z).func_150810_a(x & 15, y, z & 15);
    }

    public int func_72805_g(int x, int y, int z) {
        return y < 0 || y >= func_72800_K() ? 0 : func_72938_d(x, z).func_76628_c(x & 15, y, z & 15);
    }

    /** setBlock with metadata; air also removes the tile entity there */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        // flags are ignored here, so neighbours and clients get no update, unlike the host class.
        if (y < 0 || y >= func_72800_K()) return false;
        Chunk c = func_72938_d(x, z);
        if (block == null || block == Blocks.field_150350_a) c.func_150805_f(x & 15, y, z & 15);
        return c.func_150807_a(x & 15, y, z & 15, block, meta);
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return y < 0 || y >= func_72800_K() ? null : func_72938_d(x, z).func_150806_e(x & 15, y, z & 15);
    }

    /** setTileEntity: the tile gets this world and the position */
    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.func_145829_t();
        func_72938_d(x, z).func_150812_a(x & 15, y, z & 15, tile);
    }

    /** markBlockRangeForRenderUpdate */
    public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2) {
        renderUpdates.add(new int[] {x1, y1, z1, x2, y2, z2});
    }

    /** spawnEntityInWorld */
    public boolean func_72838_d(Entity entity) {
        // Always adds and gives true here; the host class posts EntityJoinWorldEvent, which can
        // cancel the spawn.
        entity.field_70170_p = this;
        entity.field_71093_bK = field_73011_w.field_76574_g;
        return field_72996_f.add(entity);
    }

    /** getEntitiesWithinAABB: the loaded entities of that class whose position is in the box */
    public List<Entity> func_72872_a(Class<?> type, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : field_72996_f)
            if (type.isInstance(e) && e.field_70165_t >= box.field_72340_a && e.field_70165_t <= box.field_72336_d && e.field_70163_u >= box.field_72338_b
                    && e.field_70163_u <= box.field_72337_e && e.field_70161_v >= box.field_72339_c && e.field_70161_v <= box.field_72334_f) found.add(e);
        return found;
    }

    /** createExplosion: only recorded */
    public void func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean smoke) {
        explosions.add(new double[] {x, y, z, strength});
    }
}
