// Stand-in for the host class: the change listener of a server world.
package net.minecraft.world;

public class WorldManager implements IWorldAccess {
    public WorldServer field_72782_b;
}
