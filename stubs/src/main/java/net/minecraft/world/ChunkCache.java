// Stand-in for the host class: a block access over part of a world.
package net.minecraft.world;

public class ChunkCache implements IBlockAccess {
    public World field_72815_e;
}
