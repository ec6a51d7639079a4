// Stand-in for the host interface: read access to blocks (World and ChunkCache).
package net.minecraft.world;

public interface IBlockAccess {
}
