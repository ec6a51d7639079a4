// Stand-in for the host class net.minecraft.client.Minecraft.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;

/** The client; the one created last is the one func_71410_x returns. */
public class Minecraft {
    private static Minecraft instance;

    /** Running: true from creation until the client shuts down. */
    public volatile boolean field_71425_J = true;
    public IResourceManager resourceManager = new SimpleReloadableResourceManager();
    public LanguageManager languageManager = new LanguageManager();
    /**
     * These managers exist from construction here, while vanilla creates them in startGame.
     */
    public TextureManager field_71446_o = new TextureManager(resourceManager);
    public FontRenderer field_71466_p = new FontRenderer();
    public GuiIngame field_71456_v = new GuiIngame();
    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    public EntityClientPlayerMP field_71439_g;

    public Minecraft() {
        instance = this;
    }

    /** Null until a client is created. */
    public static Minecraft func_71410_x() { return instance; }

    public IResourceManager func_110442_L() { return resourceManager; }

    public LanguageManager func_135016_M() { return languageManager; }
}
