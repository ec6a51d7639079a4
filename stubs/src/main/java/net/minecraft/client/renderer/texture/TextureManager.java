// Stand-in for the host class net.minecraft.client.renderer.texture.TextureManager.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    private final IResourceManager resourceManager;
    public final Map<ResourceLocation, ITextureObject> textures = new HashMap<>();
    /**
     * Every bound location in call order; Minecraft's class keeps no such list.
     */
    public final List<ResourceLocation> bound = new ArrayList<>();

    public TextureManager(IResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public ITextureObject func_110581_b(ResourceLocation location) {
        return textures.get(location);
    }

    /** Loads the texture and registers it; false (registered without data) when loading fails. */
    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        boolean loaded = true;
        try {
            texture.func_110551_a(resourceManager);
        } catch (IOException e) {
            LogManager.getLogger().warn("Failed to load texture: " + location, e);
            loaded = false;
        }
        // On failure Minecraft registers its missing-texture placeholder; this stub keeps the
        // unloaded texture.
        textures.put(location, texture);
        return loaded;
    }

    /** Binds the texture, registering a SimpleTexture for an unknown location first. */
    public void func_110577_a(ResourceLocation location) {
        ITextureObject texture = textures.get(location);
        if (texture == null) func_110579_a(location, texture = new SimpleTexture(location));
        bound.add(location);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.func_110552_b());
    }
}
