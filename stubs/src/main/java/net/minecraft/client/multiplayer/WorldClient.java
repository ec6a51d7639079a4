// Stand-in for the host class net.minecraft.client.multiplayer.WorldClient.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.World;

public class WorldClient extends World {
    /** Sounds played, as "sound x y z volume pitch". */
    public final List<String> sounds = new ArrayList<>();

    public WorldClient(int dimension) {
        super(dimension, true);
    }

    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
        sounds.add(sound + " " + x + " " + y + " " + z + " " + volume + " " + pitch);
    }
}
