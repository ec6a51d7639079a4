// Stand-in for the host class: the base of network packets.
package net.minecraft.network;

public abstract class Packet {
}
