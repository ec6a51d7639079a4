// Stand-in for the host class net.minecraft.client.multiplayer.WorldClient.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient(int dimension) {
        super(dimension, true);
    }

    /**
     * Silent here; Minecraft plays the sound.
     */
    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
    }
}
