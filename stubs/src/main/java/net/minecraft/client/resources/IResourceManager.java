// Stand-in for the host interface net.minecraft.client.resources.IResourceManager.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    /** Throws FileNotFoundException for a missing resource. */
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
