/*
 * GuiProgressBar is a GUI element that draws a region of a texture according to a progress value
 * read from a DoubleSupplier. It holds the on-screen size, the region's origin and size in the
 * texture, the fill direction and an optional GL blending flag. The drawing is done by
 * IGuiProgressBar's default draw, which reads those values through the getters here.
 */
package ml.luxinfine.helper.guis.elements;

import java.util.Objects;
import java.util.function.DoubleSupplier;

import ml.luxinfine.helper.guis.ProgressBarDirection;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import team.luxinfine.helper.configrules.GuiStrings;

public class GuiProgressBar extends GuiElementBase implements IGuiProgressBar {

    protected ResourceLocation texture;
    /**
     * Fills left to right unless setDirection changes it.
     */
    protected ProgressBarDirection direction = ProgressBarDirection.LEFT_TO_RIGHT;
    protected DoubleSupplier progressProvider;

    protected int width, height;

    protected int textureX, textureY;
    protected int textureWidth, textureHeight;

    /**
     * Public, and also set by setBlended; draw reads it on every frame.
     */
    public boolean blended;

    /**
     * Leaves texture and progressProvider null, for subclasses such as GuiFluidTank that supply
     * both another way. The on-screen size and the texture region size start out equal.
     */
    GuiProgressBar(int x, int y, int textureX, int textureY, int textureWidth, int textureHeight) {
        super(x, y);
        setSize(textureWidth, textureHeight);
        setTextureBarPos(textureX, textureY);
        // Assigned directly without setTextureBarSize's check, but setSize has already rejected
        // negative values of the same numbers.
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public GuiProgressBar(int x, int y, int textureX, int textureY, int textureWidth, int textureHeight, ResourceLocation texture, DoubleSupplier progressProvider) {
        this(x, y, textureX, textureY, textureWidth, textureHeight);
        // A null texture or provider throws NullPointerException with the matching message, so an
        // instance built this way always has both.
        this.setBarTexture(texture);
        this.setProgressProvider(progressProvider);
    }

    public GuiProgressBar setBlended(boolean blended) {
        this.blended = blended;
        return this;
    }

    @Override
    public void draw(int mouseX, int mouseY, float partialTicks) {
        // Blending is enabled just for this draw and switched off after it, only when blended is
        // set.
        if (blended) GL11.glEnable(GL11.GL_BLEND);
        IGuiProgressBar.super.draw(mouseX, mouseY, partialTicks);
        if (blended) GL11.glDisable(GL11.GL_BLEND);
    }

    public GuiProgressBar setBarTexture(ResourceLocation texture) {
        this.texture = Objects.requireNonNull(texture, GuiStrings.TEXTURE_NULL);
        return this;
    }

    @Override
    public ResourceLocation getBarTexture() {
        return texture;
    }

    public GuiProgressBar setProgressProvider(DoubleSupplier progressProvider) {
        this.progressProvider = Objects.requireNonNull(progressProvider, GuiStrings.PROGRESS_PROVIDER_NULL);
        return this;
    }

    @Override
    public double getProgress() {
        // progressProvider must be set before this is called; when built through the
        // package-private constructor, that is the subclass's job.
        return progressProvider.getAsDouble();
    }

    public GuiProgressBar setTextureBarPos(int textureX, int textureY) {
        // Zero is allowed; only negative coordinates throw.
        if (textureX < 0 || textureY < 0) {
            throw new IllegalArgumentException(GuiStrings.NEGATIVE_TEXTURE_POS);
        }
        this.textureX = textureX;
        this.textureY = textureY;
        return this;
    }

    @Override
    public int getTextureBarX() {
        return textureX;
    }

    @Override
    public int getTextureBarY() {
        return textureY;
    }

    public GuiProgressBar setTextureBarSize(int textureWidth, int textureHeight) {
        // Changes only the region taken from the texture, not the on-screen size set by setSize.
        if (textureWidth < 0 || textureHeight < 0) {
            throw new IllegalArgumentException(GuiStrings.NEGATIVE_TEXTURE_SIZE);
        }
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        return this;
    }

    @Override
    public int getTextureBarWidth() {
        return textureWidth;
    }

    @Override
    public int getTextureBarHeight() {
        return textureHeight;
    }

    public GuiProgressBar setDirection(ProgressBarDirection direction) {
        this.direction = Objects.requireNonNull(direction, GuiStrings.DIRECTION_NULL);
        return this;
    }

    @Override
    public ProgressBarDirection getBarDirection() {
        return direction;
    }

    @Override
    public IGuiSizableElement setSize(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(GuiStrings.INVALID_SIZE_PREFIX + width + GuiStrings.SIZE_SEPARATOR + height);
        }
        this.width = width;
        this.height = height;
        return this;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
