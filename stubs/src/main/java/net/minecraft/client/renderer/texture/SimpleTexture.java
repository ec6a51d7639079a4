// Stand-in for the host class net.minecraft.client.renderer.texture.SimpleTexture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** A texture read from one image resource. */
public class SimpleTexture implements ITextureObject {
    public final ResourceLocation textureLocation;
    public int glTextureId = -1;
    /** The loaded image, null until loaded. */
    public BufferedImage image;

    public SimpleTexture(ResourceLocation location) {
        textureLocation = location;
    }

    @Override
    public void func_110551_a(IResourceManager manager) throws IOException {
        try (InputStream in = manager.func_110536_a(textureLocation).func_110527_b()) {
            image = ImageIO.read(in);
        }
        if (image == null) throw new IOException("Not an image: " + textureLocation);
    }

    @Override
    public int func_110552_b() {
        if (glTextureId == -1) glTextureId = GL11.glGenTextures();
        return glTextureId;
    }
}
