/*
 * Holds a dimension id with exact double x, y and z and float yaw and pitch. It is built from an
 * entity, a tile entity, world coordinates or an NBT compound, and writeToNBT writes it back under
 * the same LocationStrings keys. Block, metadata, tile entity and chunk lookups resolve the
 * dimension through getWorld and then query at block coordinates derived from the doubles. Setters
 * and move change the instance in place and return it for chaining, but each first calls
 * checkWriteAccess, so they throw on an instance made by immutableCopy. Integer sources and
 * setBlockX/Y/Z add 0.5 to a block coordinate, while double sources keep their values as given.
 */
package ml.luxinfine.helper.utils.objects;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.ForgeDirection;

import team.luxinfine.helper.configrules.LocationStrings;

public final class EntityLocation implements Comparable<EntityLocation>, Cloneable {
    private int dim;
    private double x, y, z;
    private float yaw, pitch;
    /**
     * Only the private constructor sets this, and only immutableCopy passes true; being final, a
     * read-only instance can never become writable.
     */
    public final transient boolean readonly;

    /**
     * Public construction always yields a writable instance.
     */
    public EntityLocation(int dim, double x, double y, double z, float yaw, float pitch) {
        this(dim, x, y, z, yaw, pitch, false);
    }

    private EntityLocation(int dim, double x, double y, double z, float yaw, float pitch, boolean readonly) {
        this.dim = dim;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.readonly = readonly;
    }

    public static EntityLocation of(Entity e) {
        // Fails with a message before the dimension is read, rather than with a bare exception
        // deeper in the chain.
        if(e.field_70170_p == null) throw new NullPointerException(LocationStrings.ENTITY_WORLD_NULL);
        return new EntityLocation(e.field_70170_p.field_73011_w.field_76574_g,
                e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A);
    }

    public static EntityLocation of(TileEntity te) {
        World w = te.func_145831_w();
        if(w == null) throw new NullPointerException(LocationStrings.WORLD_NULL);
        // Each block coordinate gets 0.5 added, so a tile at 10, 64, -3 gives 10.5, 64.5, -2.5;
        // yaw and pitch are 0.
        return new EntityLocation(w.field_73011_w.field_76574_g,
                te.field_145851_c + 0.5, te.field_145848_d + 0.5, te.field_145849_e + 0.5, 0f, 0f);
    }

    public static EntityLocation of(World world, double x, double y, double z, float yaw, float pitch) {
        // Coordinates are kept exactly as passed, with no 0.5 offset.
        return new EntityLocation(world.field_73011_w.field_76574_g, x, y, z, yaw, pitch);
    }

    public static EntityLocation of(World world, double x, double y, double z) {
        return new EntityLocation(world.field_73011_w.field_76574_g, x, y, z, 0f, 0f);
    }

    /**
     * Java picks this overload for int arguments, so of(world, 1, 2, 3) gives 1.5, 2.5, 3.5, while
     * of(world, 1.0, 2.0, 3.0) keeps 1.0, 2.0, 3.0.
     */
    public static EntityLocation of(World world, int x, int y, int z) {
        return new EntityLocation(world.field_73011_w.field_76574_g, x + 0.5, y + 0.5, z + 0.5, 0f, 0f);
    }

    /**
     * Reads the keys writeToNBT writes, with the same types: an int for dim, doubles for
     * coordinates and floats for angles; the result is writable.
     */
    public static EntityLocation loadFromNBT(NBTTagCompound nbt) {
        int dim = nbt.func_74762_e(LocationStrings.DIM_KEY);
        double x = nbt.func_74769_h(LocationStrings.X_KEY);
        double y = nbt.func_74769_h(LocationStrings.Y_KEY);
        double z = nbt.func_74769_h(LocationStrings.Z_KEY);
        float yaw = nbt.func_74760_g(LocationStrings.YAW_KEY);
        float pitch = nbt.func_74760_g(LocationStrings.PITCH_KEY);
        return new EntityLocation(dim, x, y, z, yaw, pitch);
    }

    public double getDistance(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double getDistance(Location loc) {
        // Location getters return whole block numbers with no 0.5 added, so from 3.5, 4.5, 5.5 to
        // Location 3, 4, 5 the distance is sqrt(0.75), about 0.866.
        return getDistance(loc.getX(), loc.getY(), loc.getZ());
    }

    public double getDistance(Entity e) {
        return getDistance(e.field_70165_t, e.field_70163_u, e.field_70161_v);
    }

    public TileEntity getTileEntity() {
        World w = getWorld();
        // With no resolvable world, each lookup returns a fallback: null here,
        // Blocks.field_150350_a for getBlock, 0 for getMeta and null for getChunk.
        if(w == null) return null;
        return w.func_147438_o(getBlockX(), getBlockY(), getBlockZ());
    }

    public Block getBlock() {
        World w = getWorld();
        if(w == null) return Blocks.field_150350_a;
        return w.func_147439_a(getBlockX(), getBlockY(), getBlockZ());
    }

    public int getMeta() {
        World w = getWorld();
        if(w == null) return 0;
        return w.func_72805_g(getBlockX(), getBlockY(), getBlockZ());
    }

    public Chunk getChunk() {
        World w = getWorld();
        if(w == null) return null;
        // The chunk is found from block x and z only; y plays no part.
        return w.func_72938_d(getBlockX(), getBlockZ());
    }

    /**
     * On the server thread the server's world of the dimension; on the client the client world,
     * and null for any dimension other than the one the client currently has loaded.
     */
    public World getWorld() {
        // An unregistered dimension returns null before the side check, so neither the server
        // lookup nor the client comparison sees it.
        if(!DimensionManager.isDimensionRegistered(dim)) return null;
        if(FMLCommonHandler.instance().getEffectiveSide().isServer()) return DimensionManager.getWorld(dim);
        WorldClient w = Minecraft.func_71410_x().field_71441_e;
        // The client holds one world, so it counts only if its dimension matches dim.
        return w != null && w.field_73011_w.field_76574_g == dim ? w : null;
    }

    public ChunkLocation getChunkLocation() {
        // Passes block coordinates, not chunk coordinates; ChunkLocation.create does any
        // conversion.
        return ChunkLocation.create(getBlockX(), getBlockZ(), getDim());
    }

    public int getDim() {
        return dim;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public int getBlockX() {
        // Recomputed from the double on each call, so it follows later setX and move calls.
        return MathHelper.func_76128_c(x);
    }

    public int getBlockY() {
        return MathHelper.func_76128_c(y);
    }

    public int getBlockZ() {
        return MathHelper.func_76128_c(z);
    }

    public EntityLocation setDim(int dim) {
        // The guard runs before the write, so a read-only instance is left unchanged when it
        // throws.
        checkWriteAccess();
        this.dim = dim;
        return this;
    }

    public EntityLocation setWorld(World w) {
        checkWriteAccess();
        // Only the dimension id is stored; no world reference is kept, so getWorld looks the world
        // up again on each call.
        this.dim = w.field_73011_w.field_76574_g;
        return this;
    }

    public EntityLocation setX(double x) {
        checkWriteAccess();
        this.x = x;
        return this;
    }

    public EntityLocation setY(double y) {
        checkWriteAccess();
        this.y = y;
        return this;
    }

    public EntityLocation setZ(double z) {
        checkWriteAccess();
        this.z = z;
        return this;
    }

    public EntityLocation setYaw(float yaw) {
        checkWriteAccess();
        this.yaw = yaw;
        return this;
    }

    public EntityLocation setPitch(float pitch) {
        checkWriteAccess();
        this.pitch = pitch;
        return this;
    }

    public EntityLocation setBlockX(int x) {
        checkWriteAccess();
        // Sets the coordinate to the block's middle: setBlockX(3) stores 3.5, which getBlockX
        // turns back into block 3.
        this.x = x + 0.5;
        return this;
    }

    public EntityLocation setBlockY(int y) {
        checkWriteAccess();
        this.y = y + 0.5;
        return this;
    }

    public EntityLocation setBlockZ(int z) {
        checkWriteAccess();
        this.z = z + 0.5;
        return this;
    }

    public EntityLocation move(ForgeDirection side, int mul) {
        checkWriteAccess();
        // The fractional part is kept: x 3.5 with offsetX 1 and mul 2 becomes 5.5.
        this.x += side.offsetX * mul;
        this.y += side.offsetY * mul;
        this.z += side.offsetZ * mul;
        return this;
    }

    public void writeToNBT(NBTTagCompound nbt) {
        // Writing only reads fields, so it is allowed on read-only instances too.
        nbt.func_74768_a(LocationStrings.DIM_KEY, dim);
        nbt.func_74780_a(LocationStrings.X_KEY, x);
        nbt.func_74780_a(LocationStrings.Y_KEY, y);
        nbt.func_74780_a(LocationStrings.Z_KEY, z);
        nbt.func_74776_a(LocationStrings.YAW_KEY, yaw);
        nbt.func_74776_a(LocationStrings.PITCH_KEY, pitch);
    }

    public boolean isEmpty() {
        // True only when all six fields are zero, so a real point at the origin of dimension 0
        // with zero angles also counts as empty.
        return this.x == 0 && this.y == 0 && this.z == 0 && this.dim == 0 && this.yaw == 0 && this.pitch == 0;
    }

    public boolean isReadonly() {
        return readonly;
    }

    private void checkWriteAccess() {
        if(readonly) throw new UnsupportedOperationException(LocationStrings.READ_ONLY);
    }

    @Override
    public EntityLocation clone() {
        // The copy is always writable, even when cloned from a read-only instance.
        return new EntityLocation(dim, x, y, z, yaw, pitch);
    }

    public EntityLocation immutableCopy() {
        // Gives a read-only snapshot; later changes to this instance do not reach it.
        return new EntityLocation(dim, x, y, z, yaw, pitch, true);
    }

    @Override
    public int compareTo(EntityLocation o) {
        int c;
        // Orders by dimension first, then x, y, z, yaw and pitch, each deciding only when all
        // earlier ones are equal.
        if((c = Integer.compare(dim, o.dim)) != 0) return c;
        if((c = Double.compare(x, o.x)) != 0) return c;
        if((c = Double.compare(y, o.y)) != 0) return c;
        if((c = Double.compare(z, o.z)) != 0) return c;
        if((c = Float.compare(yaw, o.yaw)) != 0) return c;
        return Float.compare(pitch, o.pitch);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof EntityLocation)) return false;
        EntityLocation that = (EntityLocation) o;
        // Compares the primitives with ==, so -0.0 and 0.0 count as equal, matching the
        // normalisation in hashCode.
        return x == that.x && y == that.y && z == that.z && dim == that.dim && yaw == that.yaw && pitch == that.pitch;
    }

    @Override
    public int hashCode() {
        // Starts from dim and folds in each field with the factor 31, in the same order that
        // equals checks.
        int result = dim;
        // + 0 turns -0.0 into 0.0, which equals treats as the same
        result = 31 * result + Double.hashCode(x + 0.0);
        result = 31 * result + Double.hashCode(y + 0.0);
        result = 31 * result + Double.hashCode(z + 0.0);
        result = 31 * result + Float.hashCode(yaw + 0.0F);
        result = 31 * result + Float.hashCode(pitch + 0.0F);
        return result;
    }

    @Override
    public String toString() {
        // Joins dim, x, y, z, yaw and pitch with the LocationStrings labels and closes with a
        // brace; no parser for this text appears here.
        return LocationStrings.ENTITY_TO_STRING_PREFIX +  dim + LocationStrings.X_LABEL + x +
                LocationStrings.Y_LABEL + y + LocationStrings.Z_LABEL + z + LocationStrings.YAW_LABEL +
                yaw + LocationStrings.PITCH_LABEL + pitch + '}';
    }
}
