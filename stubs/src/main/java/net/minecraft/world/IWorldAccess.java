// Stand-in for the host interface: a listener of world changes (WorldManager).
package net.minecraft.world;

public interface IWorldAccess {
}
