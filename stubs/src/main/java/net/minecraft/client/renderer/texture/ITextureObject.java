// Stand-in for the host interface net.minecraft.client.renderer.texture.ITextureObject.
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;

public interface ITextureObject {
    /** Loads the texture data. */
    void func_110551_a(IResourceManager manager) throws IOException;

    /** GL texture id. */
    int func_110552_b();
}
