/*
 * Mutable chunk coordinate paired with a dimension number; its x and z are the inherited
 * field_77276_a and field_77275_b. The create factories take block positions and shift them down
 * to chunk coordinates, while the constructors take chunk coordinates as given. world() picks a
 * server or client world by the effective side, and getChunk looks the chunk up through that
 * world. Equality, ordering, hashing and NBT all use the same three values.
 */
package ml.luxinfine.helper.utils.objects;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.DimensionManager;

import team.luxinfine.helper.configrules.LocationStrings;

public class ChunkLocation extends ChunkCoordIntPair implements Comparable<ChunkLocation> {

	private int dim;

	public ChunkLocation(int x, int z, int dim) {
		super(x, z);
		this.dim = dim;
	}

	public ChunkLocation(int x, int z, World world) {
		// The dimension number is read from the world through field_73011_w.field_76574_g.
		this(x, z, world.field_73011_w.field_76574_g);
	}

	public ChunkLocation(double x, double z, World world) {
		// These doubles are already chunk coordinates; func_76128_c converts them to int and
		// nothing shifts them by 4.
		this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(z), world.field_73011_w.field_76574_g);
	}

	public ChunkLocation(double x, double z, int dim) {
		this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(z), dim);
	}

	public static ChunkLocation create(int blockX, int blockZ, int dim) {
		// The arithmetic shift puts 16 blocks in each chunk: blockX 17 gives chunk 1, and blockX
		// -1 gives chunk -1, not 0.
		return new ChunkLocation(blockX >> 4, blockZ >> 4, dim);
	}

	public static ChunkLocation create(int blockX, int blockZ, World world) {
		return new ChunkLocation(blockX >> 4, blockZ >> 4, world);
	}

	public static ChunkLocation create(Chunk chunk) {
		return new ChunkLocation(chunk.field_76635_g, chunk.field_76647_h, chunk.field_76637_e.field_73011_w.field_76574_g);
	}

	public static ChunkLocation create(Location location) {
		return new ChunkLocation(location.getX() >> 4, location.getZ() >> 4, location.getDim());
	}

	public static ChunkLocation create(TileEntity tileEntity) {
		return new ChunkLocation(tileEntity.field_145851_c >> 4, tileEntity.field_145849_e >> 4, tileEntity.func_145831_w());
	}

	public static ChunkLocation create(Entity entity) {
		// The entity position is turned into a block int first and then shifted, so x 31.9 lands
		// in chunk 1.
		return new ChunkLocation(MathHelper.func_76128_c(entity.field_70165_t) >> 4, MathHelper.func_76128_c(entity.field_70161_v) >> 4, entity.field_71093_bK);
	}

	public static ChunkLocation create(NBTTagCompound nbt) {
		// Uses the same three keys as readFromNBT and writeToNBT, so saved values round-trip.
		int x = nbt.func_74762_e(LocationStrings.X_KEY);
		int z = nbt.func_74762_e(LocationStrings.Z_KEY);
		int dim = nbt.func_74762_e(LocationStrings.DIM_KEY);
		return new ChunkLocation(x, z, dim);
	}

	public Chunk getChunk() {
		World world = world();
		// Returns null when world() finds no world; otherwise the chunk is requested by chunk
		// coordinates.
		return world == null ? null : world.func_72964_e(field_77276_a, field_77275_b);
	}

	/**
	 * On the server thread the server's world of the dimension. On the client it returns null if
	 * the dimension is unregistered or not the one currently loaded on the client.
	 */
	public World world() {
		if(!DimensionManager.isDimensionRegistered(dim)) return null;
		if(FMLCommonHandler.instance().getEffectiveSide().isServer()) return DimensionManager.getWorld(dim);
		WorldClient world = Minecraft.func_71410_x().field_71441_e;
		return world != null && world.field_73011_w.field_76574_g == dim ? world : null;
	}

	public int getDim() {
		return dim;
	}

	public int getX() {
		return field_77276_a;
	}

	public int getZ() {
		return field_77275_b;
	}

	/**
	 * Setters change this object in place and return it for chaining. Because equals, hashCode and
	 * compareTo read these fields, changing an instance while it sits in a hashed or sorted
	 * collection breaks lookups.
	 */
	public ChunkLocation setPoint(int x, int z) {
		field_77276_a = x;
		field_77275_b = z;
		return this;
	}

	public ChunkLocation setDim(int dim) {
		this.dim = dim;
		return this;
	}

	public ChunkLocation setWorld(World world) {
		dim = world.field_73011_w.field_76574_g;
		return this;
	}

	public ChunkLocation setX(int x) {
		this.field_77276_a = x;
		return this;
	}

	public ChunkLocation setZ(int z) {
		this.field_77275_b = z;
		return this;
	}

	public void readFromNBT(NBTTagCompound nbt) {
		field_77276_a = nbt.func_74762_e(LocationStrings.X_KEY);
		field_77275_b = nbt.func_74762_e(LocationStrings.Z_KEY);
		dim = nbt.func_74762_e(LocationStrings.DIM_KEY);
	}

	public void writeToNBT(NBTTagCompound nbt) {
		nbt.func_74768_a(LocationStrings.X_KEY, field_77276_a);
		nbt.func_74768_a(LocationStrings.Z_KEY, field_77275_b);
		nbt.func_74768_a(LocationStrings.DIM_KEY, dim);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;

		if (!(o instanceof ChunkLocation)) return false;

		ChunkLocation that = (ChunkLocation) o;

		// All three values must match, and the instanceof check rejects a plain ChunkCoordIntPair.
		return this.dim == that.dim && this.field_77276_a == that.field_77276_a && this.field_77275_b == that.field_77275_b;
	}

	@Override
	public int compareTo(ChunkLocation o) {
		// Orders by dimension, then x, then z; for dims 0 and 1 the first subtraction gives -1.
		int diff = this.dim - o.dim;
		if (diff != 0) return diff;
		diff = this.field_77276_a - o.field_77276_a;
		if (diff != 0) return diff;

		return this.field_77275_b - o.field_77275_b;
	}

	@Override
	public int hashCode() {
		// Packs dimension, x and z with shifts: dim 0, x 1, z 2 gives 16 | 2 = 18.
		return this.dim << 8 | this.field_77276_a << 4 | this.field_77275_b;
	}

	@Override
	public String toString() {
		return LocationStrings.CHUNK_TO_STRING_PREFIX + field_77276_a + LocationStrings.Z_LABEL + field_77275_b + LocationStrings.DIM_LABEL + dim + '}';
	}
}
