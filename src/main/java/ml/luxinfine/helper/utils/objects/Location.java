/*
 * Stores an integer block position in the inherited ChunkCoordinates fields field_71574_a,
 * field_71572_b and field_71573_c, plus a dimension id. It is built from ints, from doubles
 * converted by MathHelper.func_76128_c, or from a tile entity, an entity, an NBT compound or
 * toString text. World queries go through world(), which resolves the dimension by effective side,
 * then read the block, metadata, tile entity or chunk at the stored position. Setters,
 * modifyPositionFromSide and readFromNBT change the instance in place with no read-only guard, and
 * copy gives an independent instance. equals and hashCode include the dimension, and compareTo
 * against another Location orders by dimension first.
 */
package ml.luxinfine.helper.utils.objects;

import ml.luxinfine.helper.utils.WorldUtils;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.IWorldAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.ForgeDirection;

import team.luxinfine.helper.configrules.LocationStrings;

public class Location extends ChunkCoordinates {
    private int dim;

    public Location(int x, int y, int z, int dim) {
        super(x, y, z);
        this.dim = dim;
    }

    public Location(int x, int y, int z, IWorldAccess world) {
        // extractWorld's result is mapped to its dimension id; when it yields no World, the
        // dimension falls back to 0.
        this(x, y, z, WorldUtils.extractWorld(world).map(p -> p.field_73011_w.field_76574_g).orElse(0));
    }

    public Location(int x, int y, int z, IBlockAccess world) {
        this(x, y, z, WorldUtils.extractWorld(world).map(p -> p.field_73011_w.field_76574_g).orElse(0));
    }

    public Location(int x, int y, int z, World world) {
        // A World argument supplies its dimension directly, without going through extractWorld.
        this(x, y, z, world.field_73011_w.field_76574_g);
    }

    public Location(double x, double y, double z, IWorldAccess world) {
        // The doubles go to the (double, double, double, int) constructor, which converts them to
        // block coordinates.
        this(x, y, z, WorldUtils.extractWorld(world).map(p -> p.field_73011_w.field_76574_g).orElse(0));
    }

    public Location(double x, double y, double z, IBlockAccess world) {
        this(x, y, z, WorldUtils.extractWorld(world).map(p -> p.field_73011_w.field_76574_g).orElse(0));
    }

    public Location(double x, double y, double z, World world) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z), world.field_73011_w.field_76574_g);
    }

    public Location(double x, double y, double z, int dim) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z), dim);
    }

    public static Location create(TileEntity tile) {
        // Hands the tile's world to the World constructor, which reads its dimension from it.
        return new Location(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, tile.func_145831_w());
    }

    public static Location create(NBTTagCompound nbt) {
        // All four values are read as ints, while EntityLocation stores doubles under the same
        // coordinate keys.
        int x = nbt.func_74762_e(LocationStrings.X_KEY);
        int y = nbt.func_74762_e(LocationStrings.Y_KEY);
        int z = nbt.func_74762_e(LocationStrings.Z_KEY);
        int dim = nbt.func_74762_e(LocationStrings.DIM_KEY);
        return new Location(x, y, z, dim);
    }

    public static Location create(Entity e) {
        // The dimension comes from field_71093_bK, not from the entity's world, so no world is
        // read here.
        return new Location(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_71093_bK);
    }

    /**
     * Parses the toString format x, y, z, dim joined by LocationStrings.SEPARATOR. Too few parts or
     * a part that is not a number gives null instead of an exception.
     */
    public static Location create(String s) {
        // String.split takes a regular expression, parts beyond the fourth are ignored, and a null
        // s throws here, outside the try.
        String[] strings = s.split(LocationStrings.SEPARATOR);
        try {
            // The parts are read in toString order: x, y, z, then dim.
            return new Location(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]), Integer.parseInt(strings[3]));
        } catch (Exception e) {
            return null;
        }
    }

    public Location modifyPositionFromSide(ForgeDirection side, int mul) {
        // Moves in place: 3, 4, 5 with offsetY 1 and mul -2 becomes 3, 2, 5.
        this.field_71574_a += side.offsetX * mul;
        this.field_71572_b += side.offsetY * mul;
        this.field_71573_c += side.offsetZ * mul;
        return this;
    }

    public double getDistance(double x, double y, double z) {
        // Measures from the integer position with no 0.5 offset, so from 0, 0, 0 to an entity at
        // 0.5, 0, 0 the distance is 0.5.
        double dx = this.field_71574_a - x;
        double dy = this.field_71572_b - y;
        double dz = this.field_71573_c - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double getDistance(Location loc) {
        return getDistance(loc.getX(), loc.getY(), loc.getZ());
    }

    public double getDistance(Entity e) {
        return getDistance(e.field_70165_t, e.field_70163_u, e.field_70161_v);
    }

    public TileEntity getTileEntity() {
        World w = world();
        // With no resolvable world, lookups return null, Blocks.field_150350_a, 0 or null instead
        // of querying.
        if(w == null) return null;
        return w.func_147438_o(field_71574_a, field_71572_b, field_71573_c);
    }

    public Block getBlock() {
        World w = world();
        if(w == null) return Blocks.field_150350_a;
        return w.func_147439_a(field_71574_a, field_71572_b, field_71573_c);
    }

    public int getBlockMetadata() {
        World w = world();
        if(w == null) return 0;
        return w.func_72805_g(field_71574_a, field_71572_b, field_71573_c);
    }

    public Chunk getChunk() {
        World w = world();
        if(w == null) return null;
        // The chunk is found from x and z only.
        return w.func_72938_d(field_71574_a, field_71573_c);
    }

    /**
     * Like EntityLocation.getWorld: the server's world of the dimension on the server thread, else
     * the client's current world when it is that dimension.
     */
    public World world() {
        // An unregistered dimension gives null on both sides before any world lookup.
        if(!DimensionManager.isDimensionRegistered(dim)) return null;
        if(FMLCommonHandler.instance().getEffectiveSide().isServer()) return DimensionManager.getWorld(dim);
        WorldClient w = Minecraft.func_71410_x().field_71441_e;
        return w != null && w.field_73011_w.field_76574_g == dim ? w : null;
    }

    public ChunkLocation getChunkLocation() {
        // Hands this whole Location to ChunkLocation.create.
        return ChunkLocation.create(this);
    }

    public int getDim() {
        return dim;
    }

    public int getX() {
        return field_71574_a;
    }

    public int getY() {
        return field_71572_b;
    }

    public int getZ() {
        return field_71573_c;
    }

    /**
     * Changes only the coordinates and keeps the dimension.
     */
    public Location setPoint(int x, int y, int z) {
        this.field_71574_a = x;
        this.field_71572_b = y;
        this.field_71573_c = z;
        return this;
    }

    public Location setDim(int dim) {
        this.dim = dim;
        return this;
    }

    public Location setWorld(World w) {
        this.dim = w.field_73011_w.field_76574_g;
        return this;
    }

    public Location setX(int x) {
        this.field_71574_a = x;
        return this;
    }

    public Location setY(int y) {
        this.field_71572_b = y;
        return this;
    }

    public Location setZ(int z) {
        this.field_71573_c = z;
        return this;
    }

    /**
     * Overwrites this instance in place, unlike create(NBTTagCompound), which builds a new one
     * from the same four int keys.
     */
    public void readFromNBT(NBTTagCompound nbt) {
        this.field_71574_a = nbt.func_74762_e(LocationStrings.X_KEY);
        this.field_71572_b = nbt.func_74762_e(LocationStrings.Y_KEY);
        this.field_71573_c = nbt.func_74762_e(LocationStrings.Z_KEY);
        this.dim = nbt.func_74762_e(LocationStrings.DIM_KEY);
    }

    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74768_a(LocationStrings.X_KEY, field_71574_a);
        nbt.func_74768_a(LocationStrings.Y_KEY, field_71572_b);
        nbt.func_74768_a(LocationStrings.Z_KEY, field_71573_c);
        nbt.func_74768_a(LocationStrings.DIM_KEY, dim);
    }

    public boolean isEmpty() {
        // True only when all four values are zero, so block 0, 0, 0 in dimension 0 also counts as
        // empty.
        return this.field_71574_a == 0 && this.field_71572_b == 0 && this.field_71573_c == 0 && this.dim == 0;
    }

    public Location copy() {
        // The copy shares no state with this one, so setters on either leave the other unchanged.
        return new Location(field_71574_a, field_71572_b, field_71573_c, dim);
    }

    public int compareTo(Object o) {
        if(o instanceof Location) {
            // Dimension decides first, but only when o is a Location; any other ChunkCoordinates
            // goes straight to the inherited comparison.
            int cmp = dim - ((Location) o).dim;
            if(cmp != 0) return cmp;
        }
        return compareTo((ChunkCoordinates) o);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Location)) return false;
        final Location location = (Location) o;
        return field_71574_a == location.field_71574_a && field_71572_b == location.field_71572_b && field_71573_c == location.field_71573_c && dim == location.dim;
    }

    @Override
    public String toString() {
        // create(String) splits on the same SEPARATOR to read this text back.
        return field_71574_a + LocationStrings.SEPARATOR + field_71572_b + LocationStrings.SEPARATOR + field_71573_c + LocationStrings.SEPARATOR + dim;
    }

    @Override
    public int hashCode()
    {
        // Built from the same four fields that equals compares, so equal locations hash alike; for
        // 1, 2, 3 in dimension 0 it gives (256 | 32 | 3) + 0 = 291.
        return (field_71574_a << 8 | field_71572_b << 4 | field_71573_c) + dim;
    }
}
