/*
 * Unwraps the World behind Minecraft world-access wrappers into Optionals, and builds cubic
 * bounding boxes around a point.
 */
package ml.luxinfine.helper.utils;

import java.util.Optional;

import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.IWorldAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldManager;
import net.minecraft.world.WorldServer;

public class WorldUtils {

	public static Optional<WorldServer> extractWorld(IWorldAccess worldAccess) {
		// Only a WorldManager carries a world here, and a null field_72782_b also gives an empty
		// Optional.
		return worldAccess instanceof WorldManager ? Optional.ofNullable(((WorldManager) worldAccess).field_72782_b) : Optional.empty();
	}

	public static Optional<World> extractWorld(IBlockAccess blockAccess){
		// A ChunkCache gives its field_72815_e, a World is returned as itself, and anything else
		// gives an empty Optional.
		return blockAccess instanceof ChunkCache ? Optional.ofNullable(((ChunkCache) blockAccess).field_72815_e) : blockAccess instanceof World ? Optional.of((World) blockAccess) : Optional.empty();
	}

	public static AxisAlignedBB getAABB(Location location, double radius) {
		return getAABB(location.field_71574_a, location.field_71572_b, location.field_71573_c, radius);
	}

	public static AxisAlignedBB getAABB(double x, double y, double z, double radius) {
		// The box reaches radius on every side, so (10, 64, 10) with radius 2 gives (8, 62, 8) to
		// (12, 66, 12).
		return AxisAlignedBB.func_72330_a(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
	}
}
