/*
 * Axis-aligned block box between two corner Locations, which may be set in any order or left null.
 * Minimum and maximum corners are rebuilt per axis on demand and take the first corner's
 * dimension. iterate walks the box column by column through chunk lookups, passing one reused
 * BlockEntry with lazy suppliers to a callback that can stop the walk early. isIncorrect guards
 * the size and intersection checks against a missing corner or mixed dimensions.
 */
package ml.luxinfine.helper.utils.objects;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import team.luxinfine.helper.configrules.LocationStrings;

public class Cuboid {

	/**
	 * Either corner may be null; isIncorrect reports that case as well as a dimension mismatch.
	 */
	private Location pos1, pos2;

	public Cuboid() { }

	public Cuboid(Location pos1, Location pos2) {
		this.pos1 = pos1;
		this.pos2 = pos2;
	}

	public Cuboid(int dim, int x1, int y1, int z1, int x2, int y2, int z2) {
		this(new Location(x1, y1, z1, dim), new Location(x2, y2, z2, dim));
	}

	public Cuboid(World world, int x1, int y1, int z1, int x2, int y2, int z2) {
		this(new Location(x1, y1, z1, world), new Location(x2, y2, z2, world));
	}

	/**
	 * Returns true as soon as the iterator returns true, and false after the last block. It throws
	 * IllegalStateException when both corners are null, or when min's world is null or differs
	 * from the second corner's world. With only one corner set, min and max are that corner, so at
	 * most that single block is visited.
	 */
	public boolean iterate(boolean forceLoad, BlockIterator iterator) {
		Location min = getMinimum();
		Location max = getMaximum();
		World world;
		if(min == null || max == null || (world = min.world()) == null || world != (pos2 == null ? pos1 : pos2).world()) throw new IllegalStateException(LocationStrings.INVALID_BOUNDS_PREFIX + min + LocationStrings.INVALID_BOUNDS_SEPARATOR + max + LocationStrings.INVALID_BOUNDS_SUFFIX);
		int minX = min.getX();
		int maxX = max.getX();
		int minY = Math.max(min.getY(), 0);
		// y is clipped to the range 0 to func_72800_K() - 1; if that call returns 256, a max y of
		// 300 becomes 255.
		int maxY = Math.min(max.getY(), world.func_72800_K() - 1);
		int minZ = min.getZ();
		int maxZ = max.getZ();

		// A single entry is reused for every block, so a callback that keeps it sees later
		// coordinates and suppliers; copy the values before returning.
		BlockEntry entry = new BlockEntry();
		for(int z = minZ; z <= maxZ; z++){
			// The low four bits give the position inside the chunk: x = -1 gives cx 15 inside
			// chunk -1, which is what x >> 4 gives.
			int cz = z & 0xF;
			for(int x = minX; x <= maxX; x++) {
				int cx = x & 0xF;
				int chunkX = x >> 4;
				int chunkZ = z >> 4;
				// Without forceLoad, blocks of chunks that are not loaded are skipped.
				Chunk chunk = forceLoad || world.func_72899_e(x, 0, z) ? world.func_72964_e(chunkX, chunkZ) : null;
				if(chunk == null) continue;
				for(int y = minY; y <= maxY; y++){
					entry.x = x;
					entry.y = y;
					entry.z = z;
					// cy copies y because the lambdas need an effectively final value; each
					// supplier reads the chunk only when it is called.
					final int cy = y;
					entry.blockSupplier = () -> chunk.func_150810_a(cx, cy, cz);
					entry.metaSupplier = () -> chunk.func_76628_c(cx, cy, cz);
					entry.tileEntitySupplier = () -> chunk.func_150806_e(cx, cy, cz);
					if(iterator.acceptEntry(entry)) return true;
				}
			}
		}
		return false;
	}

	public final boolean iterate(BlockIterator iterator) {
		return iterate(false, iterator);
	}

	/**
	 * Wraps the Consumer in an iterator that always returns false, so every block is visited.
	 */
	public final void iterate(boolean forceLoad, Consumer<BlockEntry> action) {
		iterate(forceLoad, entry -> { action.accept(entry); return false; });
	}

	public final void iterate(Consumer<BlockEntry> action) {
		iterate(false,action);
	}

	public Cuboid setFirst(int dim, int x, int y, int z) {
		return setFirst(new Location(x, y, z, dim));
	}

	public Cuboid setFirst(Location first) {
		this.pos1 = first;
		return this;
	}

	public Cuboid setSecond(int dim, int x, int y, int z) {
		return setSecond(new Location(x, y, z, dim));
	}

	public Cuboid setSecond(Location second) {
		this.pos2 = second;
		return this;
	}

	/**
	 * Both ends count and the product is taken in long: corners (0,0,0) and (2,1,3) give 3 * 2 * 4
	 * = 24. An incorrect box counts 0 when both corners are null, and 1 otherwise.
	 */
	public long getSize() {
		return isIncorrect() ? (pos1 == null && pos2 == null ? 0 : 1) :
				(long) (Math.abs(Math.max(pos2.getX(), pos1.getX()) - Math.min(pos2.getX(), pos1.getX())) + 1) *
						(Math.abs(Math.max(pos2.getY(), pos1.getY()) - Math.min(pos2.getY(), pos1.getY())) + 1) *
						(Math.abs(Math.max(pos2.getZ(), pos1.getZ()) - Math.min(pos2.getZ(), pos1.getZ())) + 1);
	}

	public Cuboid clear() {
		return setFirst(null).setSecond(null);
	}

	public Cuboid set(Location pos, boolean isFirst) {
		return isFirst ? setFirst(pos) : setSecond(pos);
	}

	public Location getFirst() {
		return pos1;
	}

	public Location getSecond() {
		return pos2;
	}

	public Location getMinimum() {
		// With one corner null, the other is returned as the same reference and may be null;
		// otherwise a new Location takes the per-axis minimum in pos1's dimension.
		if(pos1 == null) {
			return pos2;
		} else if(pos2 == null) {
			return pos1;
		}
		return new Location(Math.min(pos1.getX(), pos2.getX()), Math.min(pos1.getY(), pos2.getY()), Math.min(pos1.getZ(), pos2.getZ()), pos1.getDim());
	}

	public Location getMaximum() {
		if(pos1 == null) {
			return pos2;
		} else if(pos2 == null) {
			return pos1;
		}
		return new Location(Math.max(pos1.getX(), pos2.getX()), Math.max(pos1.getY(), pos2.getY()), Math.max(pos1.getZ(), pos2.getZ()), pos1.getDim());
	}

	public boolean isIntersectsWith(Location location) {
		return isIntersectsWith(location.getDim(), location.getX(), location.getY(), location.getZ());
	}
	public boolean isIntersectsWith(EntityLocation location) {
		return isIntersectsWith(location.getDim(), location.getX(), location.getY(), location.getZ());
	}

	public boolean isIntersectsWith(Cuboid other) {
		if (isIncorrect() || other.isIncorrect()) return false;

		// Comparing the first corners is enough here, because isIncorrect has already made sure
		// each box's corners share a dimension.
		if(getFirst().getDim() != other.getFirst().getDim()) return false;

		Location myMin = getMinimum();
		Location myMax = getMaximum();
		Location otherMin = other.getMinimum();
		Location otherMax = other.getMaximum();

		int myStartX = myMin.getX();
		int myStartY = myMin.getY();
		int myStartZ = myMin.getZ();
		int myEndX = myMax.getX();
		int myEndY = myMax.getY();
		int myEndZ = myMax.getZ();

		int otherStartX = otherMin.getX();
		int otherStartY = otherMin.getY();
		int otherStartZ = otherMin.getZ();
		int otherEndX = otherMax.getX();
		int otherEndY = otherMax.getY();
		int otherEndZ = otherMax.getZ();

		// Ranges include both ends, so x spans 0..4 and 4..8 intersect, while 0..4 and 5..8 do
		// not.
		return myEndX >= otherStartX && myStartX <= otherEndX && myEndY >= otherStartY && myStartY <= otherEndY && myEndZ >= otherStartZ && myStartZ <= otherEndZ;
	}

	/**
	 * A point inside a block counts, so x=5.5 falls inside a box whose max x is 5.
	 */
	public boolean isIntersectsWith(int dim, double x, double y, double z) {
		if (isIncorrect()) return false;
		Location min = getMinimum();
		Location max = getMaximum();
		int cuboidDim = min.getDim();
		int minX = min.getX();
		int minY = min.getY();
		int minZ = min.getZ();
		int maxX = max.getX();
		int maxY = max.getY();
		int maxZ = max.getZ();
		// Each upper bound is max + 1, exclusive, so with max x 5 the value 5.99 is inside and 6.0
		// is not.
		return dim == cuboidDim && x >= minX && x < maxX + 1 && y >= minY && y < maxY + 1 && z >= minZ && z < maxZ + 1;
	}

	public boolean isIncorrect() {
		return pos1 == null || pos2 == null || pos2.getDim() != pos1.getDim();
	}

	@Override
	public String toString() {
		return LocationStrings.CUBOID_TO_STRING_PREFIX + pos1 + LocationStrings.POS2_LABEL + pos2 + '}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;

		if (!(o instanceof Cuboid)) return false;

		Cuboid cuboid = (Cuboid) o;
		// Corners are compared in order, so two boxes with swapped corners are not equal even when
		// they cover the same blocks.
		return Objects.equals(pos1, cuboid.pos1) && Objects.equals(pos2, cuboid.pos2);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(pos1) + Objects.hashCode(pos2) * 31;
	}

	/**
	 * The private constructor means only Cuboid.iterate creates entries; the getters call the
	 * suppliers set for the current block.
	 */
	public static final class BlockEntry {
		public int x, y, z;

		public Supplier<Block> blockSupplier;

		public IntSupplier metaSupplier;

		public Supplier<TileEntity> tileEntitySupplier;

		private BlockEntry( ) { }

		public Block getBlock() {
			return blockSupplier.get();
		}

		public int getMeta() {
			return metaSupplier.getAsInt();
		}

		public TileEntity getTileEntity() {
			return tileEntitySupplier.get();
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public int getZ() {
			return z;
		}
	}

	/**
	 * Returning true stops iterate, which then returns true itself.
	 */
	public interface BlockIterator {
		boolean acceptEntry(BlockEntry blockEntry);
	}
}
