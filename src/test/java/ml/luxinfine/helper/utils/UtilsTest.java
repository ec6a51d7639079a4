/*
 * Tests the location value types, Cuboid, the small helpers and tile persistence. Location,
 * ChunkLocation and EntityLocation must survive NBT round trips, and Location must also survive a
 * string round trip. They sort by dimension first, and they resolve blocks, tiles and chunks from
 * the world of the calling side. The Cuboid checks run against a WorldClient installed on a new
 * Minecraft. The last tests cover formatting, the UUID NBT helpers, LazyValue, and the rotation
 * and owner of tiles.
 */
package ml.luxinfine.helper.utils;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import ml.luxinfine.helper.tiles.OwnedTile;
import ml.luxinfine.helper.tiles.TileMachineBase;
import ml.luxinfine.helper.utils.objects.ChunkLocation;
import ml.luxinfine.helper.utils.objects.Cuboid;
import ml.luxinfine.helper.utils.objects.EntityLocation;
import ml.luxinfine.helper.utils.objects.LazyValue;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

import org.junit.Test;

public class UtilsTest
{
	@Test
	public void locationsRoundTripAndOrder()
	{
		// The arguments are x, y, z, dimension. A string with a non-numeric part parses to null.
		Location loc = new Location(-3, 70, 12, -1);
		NBTTagCompound nbt = new NBTTagCompound();
		loc.writeToNBT(nbt);
		assertEquals(loc, Location.create(nbt));
		assertEquals(loc, Location.create(loc.toString()));
		assertNull(Location.create("1,2,z,0"));
		// Sorting compares dimension before x, so the dimension 1 location comes last even though
		// its x is 0.
		assertEquals(Arrays.asList(new Location(1, 0, 0, 0), new Location(5, 0, 0, 0), new Location(0, 0, 0, 1)),
			sorted(new Location(0, 0, 0, 1), new Location(5, 0, 0, 0), new Location(1, 0, 0, 0)));

		// create takes block x, block z and dimension, and shifts the block coordinates right by
		// 4: -1 >> 4 = -1 and 17 >> 4 = 1. For loc, -3 >> 4 = -1 and 12 >> 4 = 0.
		ChunkLocation chunk = ChunkLocation.create(-1, 17, 2);
		assertEquals(new ChunkLocation(-1, 1, 2), chunk);
		assertEquals(new ChunkLocation(-1, 0, -1), loc.getChunkLocation());
		chunk.writeToNBT(nbt = new NBTTagCompound());
		assertEquals(chunk, ChunkLocation.create(nbt));
		assertEquals(Arrays.asList(new ChunkLocation(1, 5, 0), new ChunkLocation(2, 0, 0), new ChunkLocation(0, 0, 1)),
			sorted(new ChunkLocation(0, 0, 1), new ChunkLocation(2, 0, 0), new ChunkLocation(1, 5, 0)));

		// Here the dimension comes first. getBlockZ floors -2.25 to -3.
		EntityLocation entity = new EntityLocation(1, 1.5, 64, -2.25, 90, 10);
		entity.writeToNBT(nbt = new NBTTagCompound());
		assertEquals(entity, EntityLocation.loadFromNBT(nbt));
		assertEquals(-3, entity.getBlockZ());
		// When dimension and coordinates are equal, the last argument decides the order: 10 comes
		// before 11.
		assertEquals(Arrays.asList(new EntityLocation(0, 9, 64, -2.25, 90, 10), entity, new EntityLocation(1, 1.5, 64, -2.25, 90, 11)),
			sorted(new EntityLocation(1, 1.5, 64, -2.25, 90, 11), entity, new EntityLocation(0, 9, 64, -2.25, 90, 10)));
		assertThrows(UnsupportedOperationException.class, () -> entity.immutableCopy().setX(0));
		// An x of 0.0 and an x of -0.0 must be equal with equal hashes, so the set keeps one
		// entry.
		assertEquals(1, new HashSet<>(Arrays.asList(new EntityLocation(0, 0.0, 0, 0, 0, 0), new EntityLocation(0, -0.0, 0, 0, 0, 0))).size());
	}

	/**
	 * Sorts through a TreeSet by natural order. Items that are equal under compareTo collapse into
	 * one, and toArray then writes a null after the last kept item.
	 */
	@SafeVarargs
	static <T> List<T> sorted(T... items)
	{
		return Arrays.asList(new TreeSet<>(Arrays.asList(items)).toArray(items));
	}

	@Test
	public void cuboidSizeIntersectionAndIterate()
	{
		// The arguments are the dimension and two corners. x 0..2, y 62..64 and z 1..3 give 3 × 3
		// × 3 = 27 blocks. A cuboid with only its first corner set has size 1, and an empty one
		// has size 0.
		Cuboid cuboid = new Cuboid(0, 2, 64, 1, 0, 62, 3);
		assertEquals("27 1 0", cuboid.getSize() + " " + new Cuboid().setFirst(0, 0, 0, 0).getSize() + " " + new Cuboid().getSize());
		// Corners may come in any order. This cuboid runs y 9..62 and shares only block (2, 62,
		// 3). At x 3 the next cuboid misses by one block, and dimension 1 never meets dimension 0.
		assertTrue(cuboid.isIntersectsWith(new Cuboid(0, 2, 62, 3, 9, 9, 9)));
		assertFalse(cuboid.isIntersectsWith(new Cuboid(0, 3, 62, 1, 5, 64, 3)));
		assertFalse(cuboid.isIntersectsWith(new Cuboid(1, 0, 62, 1, 2, 64, 3)));
		assertTrue(cuboid.isIntersectsWith(new Location(1, 63, 2, 0)));
		// a point inside the last block is inside
		assertTrue(cuboid.isIntersectsWith(new EntityLocation(0, 2.5, 64.9, 3.5, 0, 0)));
		assertFalse(cuboid.isIntersectsWith(new EntityLocation(0, 1, 65, 2, 0, 0)));

		WorldClient world = new WorldClient(0);
		new Minecraft().field_71441_e = world;
		Block stone = new Block();
		// The block and the tile both lie inside the cuboid. The predicate form of iterate is
		// expected to return true here because one entry matches.
		world.func_147465_d(1, 63, 2, stone, 3, 3);
		TileEntity tile = new TileEntity();
		world.func_147455_a(0, 62, 1, tile);
		int[] count = {0};
		cuboid.iterate(entry -> { count[0]++; });
		assertEquals(27, count[0]);
		assertTrue(cuboid.iterate(entry -> entry.getBlock() == stone && entry.getMeta() == 3 && entry.getX() == 1 && entry.getY() == 63));
		assertTrue(cuboid.iterate(entry -> entry.getTileEntity() == tile));
		// x 14..17 spans the loaded chunk 0 and the unloaded chunk 1
		Cuboid across = new Cuboid(0, 14, 64, 0, 17, 64, 0);
		// Without the flag, only x 14 and x 15 in chunk 0 are visited, which adds 2 to 27. With
		// the flag, all four blocks are visited, which adds 4 and reaches 33.
		across.iterate(false, entry -> { count[0]++; });
		assertEquals(29, count[0]);
		across.iterate(true, entry -> { count[0]++; });
		assertEquals(33, count[0]);
		// Dimension 1 has no world here, and corners in different dimensions can't be iterated.
		// Both cases throw.
		assertThrows(IllegalStateException.class, () -> new Cuboid(1, 0, 0, 0, 1, 1, 1).iterate(entry -> {}));
		assertThrows(IllegalStateException.class, () -> new Cuboid(new Location(0, 0, 0, 0), new Location(1, 1, 1, 1)).iterate(entry -> {}));
	}

	@Test
	public void locationsResolveTheWorldOfTheirSide() throws Exception
	{
		new Minecraft();
		// With no world set, the lookups give no tile, the block Blocks.field_150350_a and no
		// chunk.
		assertNull(new Location(1, 2, 3, 0).getTileEntity());
		assertEquals(Blocks.field_150350_a, new EntityLocation(0, 1, 2, 3, 0, 0).getBlock());
		assertNull(new ChunkLocation(0, 0, 0).getChunk());

		// The nether world is registered with DimensionManager and then queried from a thread
		// named "Server thread". join makes that thread's writes to found visible to the assert.
		WorldServer nether = new WorldServer(-1);
		TileEntity tile = new TileEntity();
		nether.func_147455_a(1, 2, 3, tile);
		DimensionManager.setWorld(-1, nether);
		Object[] found = new Object[3];
		Thread server = new Thread(() -> {
			found[0] = new Location(1, 2, 3, -1).getTileEntity();
			found[1] = new EntityLocation(-1, 1.5, 2, 3.5, 0, 0).getTileEntity();
			found[2] = new ChunkLocation(0, 0, -1).getChunk();
		}, "Server thread");
		server.start();
		server.join();
		assertArrayEquals(new Object[] {tile, tile, nether.func_72964_e(0, 0)}, found);
	}

	@Test
	public void smallUtils()
	{
		// 3725 s is 1 h 2 min 5 s. A negative input shows as zero. 90500 ms shows as 1:30, with
		// the half second dropped.
		assertEquals("1:02:05 0:00:00 0:01:30", DataUtils.formatTime(3725) + " " + DataUtils.formatTime(-5) + " " + DataUtils.formatTime(90500, TimeUnit.MILLISECONDS));
		UUID id = UUID.randomUUID();
		assertEquals(id, PlayerUtils.readUUIDFromNBT(PlayerUtils.writeUUIDToNBT(new NBTTagCompound(), id)));
		assertNull(PlayerUtils.readUUIDFromNBT(PlayerUtils.writeUUIDToNBT(new NBTTagCompound(), null)));
		int[] calls = {0};
		// The supplier returns null on its first call. That null is kept, so the second get
		// neither calls the supplier again nor returns "again".
		LazyValue<String> lazy = LazyValue.of(() -> calls[0]++ == 0 ? null : "again");
		assertFalse(lazy.isInitialized());
		assertNull(lazy.get());
		assertNull(lazy.get());
		assertTrue(lazy.isInitialized());
		assertEquals(1, calls[0]);
		// NaN clamps to the lower bound and 3 clamps to the upper bound. formatInt groups
		// thousands with commas.
		assertEquals("0.0 1.0 16,000", NumberUtils.clamp(Double.NaN, 0, 1) + " " + NumberUtils.clamp(3f, 0f, 1f) + " " + NumberUtils.formatInt(16000));
	}

	@Test
	public void tileRotationAndOwnerSurviveSaveAndLoad()
	{
		WorldClient world = new WorldClient(0);
		TileMachineBase machine = new TileMachineBase(), client = new TileMachineBase(), loaded = new TileMachineBase();
		world.func_147455_a(4, 5, 6, client);
		machine.setRotation(2);
		NBTTagCompound nbt = new NBTTagCompound();
		machine.func_145841_b(nbt);
		loaded.func_145839_a(nbt);
		// The update packet carries rotation 2 to the client tile, and the client tile's world
		// then records one render update.
		client.onDataPacket(null, (S35PacketUpdateTileEntity) machine.func_145844_m());
		assertEquals("2 2 1", loaded.getRotation() + " " + client.getRotation() + " " + world.renderUpdates.size());

		OwnedTile owned = new OwnedTile(), loadedOwned = new OwnedTile();
		GameProfile owner = new GameProfile(UUID.randomUUID(), "Steve");
		owned._setOwner(owner);
		owned.func_145841_b(nbt = new NBTTagCompound());
		loadedOwned.func_145839_a(nbt);
		assertEquals(owner, loadedOwned._provideOwner());
		// Loading a compound that has no owner clears the owner loaded before.
		loadedOwned.func_145839_a(new NBTTagCompound());
		assertNull(loadedOwned._provideOwner());
	}
}
