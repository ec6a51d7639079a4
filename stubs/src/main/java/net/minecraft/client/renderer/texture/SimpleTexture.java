// Stand-in for the host class net.minecraft.client.renderer.texture.SimpleTexture.
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** A texture of one image resource; the stand-in uploads no pixels, so loading reads nothing. */
public class SimpleTexture implements ITextureObject {
    public int glTextureId = -1;

    public SimpleTexture(ResourceLocation location) {
    }

    /**
     * Never fails here, even for a missing image, unlike the host.
     */
    @Override
    public void func_110551_a(IResourceManager manager) throws IOException {
    }

    @Override
    public int func_110552_b() {
        if (glTextureId == -1) glTextureId = GL11.glGenTextures();
        return glTextureId;
    }
}
