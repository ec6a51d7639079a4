package team.luxinfine.helper.configrules;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.data.AnimationMetadataSection;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Texture whose image is a column of frames described by animation metadata. It shows one frame
 * at a time, each held for its frame time in client ticks; it catches up when its id is asked for.
 */
public class AnimatedTexture extends SimpleTexture {
    public final ResourceLocation location;
    public final AnimationMetadataSection metadata;
    /** Pixels of every frame of the image, in image order. */
    public int[][] frames;
    /** ticks: the client tick the shown position started at. */
    public int frameWidth, frameHeight, position, ticks;

    public AnimatedTexture(ResourceLocation location, AnimationMetadataSection metadata) {
        super(location);
        this.location = location;
        this.metadata = metadata;
    }

    @Override
    public void func_110551_a(IResourceManager manager) throws IOException {
        BufferedImage image;
        try (InputStream in = manager.func_110536_a(location).func_110527_b()) {
            image = ImageIO.read(in);
        }
        if (image == null) throw new IOException("Not an image: " + location);
        // A width from metadata of 0 or less means the whole image width; a height of 0 or less
        // means square frames.
        frameWidth = metadata.func_110474_b() > 0 ? metadata.func_110474_b() : image.getWidth();
        frameHeight = metadata.func_110471_a() > 0 ? metadata.func_110471_a() : frameWidth;
        // Example: a 64x128 image with 16x16 frames gives 4 columns and 8 rows, so 32 frames.
        // There is always at least one frame.
        int columns = Math.max(1, image.getWidth() / frameWidth);
        frames = new int[columns * Math.max(1, image.getHeight() / frameHeight)][];
        for (int i = 0; i < frames.length; i++)
            frames[i] = image.getRGB(i % columns * frameWidth, i / columns * frameHeight, frameWidth, frameHeight, null, 0, frameWidth);
        position = 0;
        // Frame timing starts from the current client tick.
        ticks = Minecraft.func_71410_x().field_71456_v.func_73834_c();
        upload();
    }

    @Override
    public int func_110552_b() {
        int id = super.func_110552_b(), shown = position, now = Minecraft.func_71410_x().field_71456_v.func_73834_c();
        // Skips as many positions as whole frame times have passed, wrapping at frameCount.
        // Leftover time carries over: with 2-tick frames and 5 ticks passed, it moves 2 positions
        // and 1 tick stays. Before loading, frames is null and nothing moves.
        for (int time; frames != null && now - ticks >= (time = metadata.func_110473_c() > 0 ? metadata.func_110472_a(position)
                : metadata.func_110469_d()); position = (position + 1) % frameCount())
            ticks += time;
        // Uploads only when the shown position changed.
        if (position != shown) upload();
        return id;
    }

    /** Positions in the animation: the metadata frame list, or every frame of the image in order. */
    public int frameCount() {
        return metadata.func_110473_c() > 0 ? metadata.func_110473_c() : frames.length;
    }

    public int currentFrame() {
        return metadata.func_110473_c() > 0 ? metadata.func_110468_c(position) : position;
    }

    protected void upload() {
        IntBuffer pixels = BufferUtils.createIntBuffer(frameWidth * frameHeight);
        pixels.put(frames[currentFrame()]).flip();
        // Uses super's id, because this class's override would run the catch-up again and could
        // upload again.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, super.func_110552_b());
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        // getRGB gives ARGB ints, and BGRA with 8_8_8_8_REV reads them in that layout. Each call
        // replaces the texture with a single frame.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, frameWidth, frameHeight, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
    }
}
