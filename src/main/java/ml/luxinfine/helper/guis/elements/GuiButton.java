/*
 * GuiButton is a GuiLabel with a size, a locked flag and a texture position for each of the three
 * State values inside a sprite sheet. getTextureX and getTextureY map a State to those coordinates
 * for whatever draws the button, and clicks reach the inherited mouse handler only while the
 * button is unlocked. Setters return GuiButton so calls can be chained.
 */
package ml.luxinfine.helper.guis.elements;

import net.minecraft.util.ResourceLocation;

import team.luxinfine.helper.configrules.GuiStrings;

public class GuiButton extends GuiLabel implements IGuiButton {

    protected int width, height;

    protected boolean locked;
    /**
     * The X coordinates start at 0, so by default the states differ only by their Y offsets.
     */
    protected int textureX_default, textureX_hover, textureX_locked;
    protected int textureY_default = 66, textureY_hover = 86, textureY_locked = 46;

    /**
     * textureWidth and textureHeight give the region taken from the sheet for one state, while the
     * sprite dimensions give the whole sheet, 256 by 256 unless setSprite changes them.
     */
    protected int textureWidth = 200, textureHeight = 20, spriteWidth = 256, spriteHeight = 256;
    protected ResourceLocation sprite = defaultButtonTextures;

    public GuiButton(int x, int y, int width, int height) {
        super(x, y);
        // Goes through setSize, so negative dimensions throw straight from the constructor.
        setSize(width, height);
    }

    /**
     * Narrows the return type from GuiLabel to GuiButton so that chained calls keep access to the
     * button setters.
     */
    @Override
    public GuiButton setText(GuiText text) {
        this.text = text;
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

    @Override
    public GuiButton setSize(int width, int height) {
        // Zero is accepted; only negative width or height is rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(GuiStrings.INVALID_SIZE_PREFIX + width + GuiStrings.SIZE_SEPARATOR + height);
        }
        this.width = width;
        this.height = height;
        return this;
    }

    @Override
    public int getTextureX(State state) {
        // With the defaults, LOCKED maps to (0, 46), DEFAULT to (0, 66) and HOVER to (0, 86). A
        // null state throws NullPointerException from the switch itself.
        switch (state) {
            case LOCKED: return textureX_locked;
            case DEFAULT: return textureX_default;
            case HOVER: return textureX_hover;
            // Reached only for a State value other than these three.
            default: throw new IllegalArgumentException(GuiStrings.UNKNOWN_STATE_PREFIX + state);
        }
    }

    @Override
    public int getTextureY(State state) {
        switch (state) {
            case LOCKED: return textureY_locked;
            case DEFAULT: return textureY_default;
            case HOVER: return textureY_hover;
            default: throw new IllegalArgumentException(GuiStrings.UNKNOWN_STATE_PREFIX + state);
        }
    }

    public GuiButton setLockedTexturePosition(int lockedX, int lockedY) {
        this.textureX_locked = lockedX;
        this.textureY_locked = lockedY;
        return this;
    }

    public GuiButton setHoveredTexturePosition(int hoverX, int hoverY) {
        this.textureX_hover = hoverX;
        this.textureY_hover = hoverY;
        return this;
    }

    public GuiButton setDefaultTexturePosition(int defaultX, int defaultY) {
        this.textureX_default = defaultX;
        this.textureY_default = defaultY;
        return this;
    }

    /**
     * Makes every state use the same region, so the button looks the same whether locked, hovered
     * or idle.
     */
    public GuiButton setAllTexturePosition(int stateX, int stateY) {
        this.textureX_locked = this.textureX_default = this.textureX_hover = stateX;
        this.textureY_locked = this.textureY_default = this.textureY_hover = stateY;
        return this;
    }

    /**
     * The width and height here describe the sprite sheet, not the on-screen size, which is set
     * with setSize.
     */
    public GuiButton setSprite(ResourceLocation sprite, int width, int height) {
        this.sprite = sprite;
        this.spriteWidth = width;
        this.spriteHeight = height;
        return this;
    }

    public GuiButton setTextureSize(int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        return this;
    }

    @Override
    public int getTextureWidth() {
        return textureWidth;
    }

    @Override
    public int getTextureHeight() {
        return textureHeight;
    }

    @Override
    public int getSpriteWidth() {
        return this.spriteWidth;
    }

    @Override
    public int getSpriteHeight() {
        return this.spriteHeight;
    }

    @Override
    public ResourceLocation getSprite() {
        return sprite;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY, int button) {
        // While locked, the click is dropped and any mouse event set on the element never fires.
        if (!isLocked()) {
            super.onMouseClicked(mouseX, mouseY, button);
        }
    }

    /**
     * The flag takes effect on the next click check; this class does nothing else when it changes.
     */
    public GuiButton setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }
}
