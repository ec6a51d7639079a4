// Stand-in for the host class: a client's server-list ping asking for the status.
package net.minecraft.network.status.client;

import net.minecraft.network.Packet;

public class C00PacketServerQuery extends Packet {
}
