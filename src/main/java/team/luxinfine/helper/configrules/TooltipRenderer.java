/*
 * Draws a list of tooltip components inside the vanilla tooltip frame. render first measures every
 * component to size the box, then moves the box left or up so it stays on screen. It draws the
 * background and border quads with textures off and blending on, and finally lets each component
 * draw its text and image from top to bottom. drawTooltip takes a position that is already offset
 * and passes the open screen's width as the right bound.
 */
package team.luxinfine.helper.configrules;

import java.util.List;

import ml.luxinfine.helper.render.tooltips.ClientTooltipComponent;
import ml.luxinfine.helper.utils.GuiUtils;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

/**
 * Draws tooltip components in a vanilla-style box beside the mouse, kept inside the screen.
 */
public final class TooltipRenderer {
    /**
     * The colours are ARGB: a nearly opaque background, and a translucent border that fades from
     * BORDER_START at the top to BORDER_END at the bottom.
     */
    public static final int Z_LEVEL = 300, BACKGROUND = 0xF0100010, BORDER_START = 0x505000FF, BORDER_END = 0x5028007F;

    /** Draws at x, y: NEI passes the mouse position already moved by 12, -12. */
    public static void drawTooltip(ItemStack stack, FontRenderer font, List<ClientTooltipComponent> components, int x, int y) {
        // This undoes the 12, -12 offset that render applies again. With no open screen the right
        // bound is Integer.MAX_VALUE, so the box never flips to the left.
        render(stack, font, components, x - 12, y + 12, GuiUtils.getPlayerGUI().map(screen -> screen.field_146294_l).orElse(Integer.MAX_VALUE));
    }

    /**
     * The stack is only context and may be null.
     */
    public static void render(ItemStack stack, FontRenderer font, List<ClientTooltipComponent> components, int x, int y, int screenBoundsWidth) {
        if (components.isEmpty()) return;
        // The extra 2 pixels are counted only when there are several components; they match the
        // gap left under the first component while drawing.
        int width = 0, height = components.size() > 1 ? 2 : 0;
        for (ClientTooltipComponent c : components) {
            width = Math.max(width, c.getWidth(font));
            height += c.getHeight(font);
        }
        int left = x + 12, top = y - 12;
        // Flip to the left of the point. For example, x 300, width 100 and bound 380 give left
        // 312, and 312 + 100 = 412 overruns, so left becomes 312 - 128 = 184.
        if (left + width > screenBoundsWidth) left -= 28 + width;
        GuiScreen screen = GuiUtils.getPlayerGUI().orElse(null);
        // Push the box up so that it plus its 6-pixel margin ends at the screen's bottom. The
        // clamp to 4 that follows wins when the box is taller than the screen.
        if (screen != null && top + height + 6 > screen.field_146295_m) top = screen.field_146295_m - height - 6;
        if (top < 4) top = 4;

        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        // r and b are the inner right and bottom edges; the frame reaches up to 4 pixels beyond
        // the content on every side.
        int r = left + width, b = top + height;
        GuiRenderUtils.drawColoredQuad(left - 3, top - 4, r + 3, top - 3, Z_LEVEL, BACKGROUND);
        GuiRenderUtils.drawColoredQuad(left - 3, b + 3, r + 3, b + 4, Z_LEVEL, BACKGROUND);
        GuiRenderUtils.drawColoredQuad(left - 3, top - 3, r + 3, b + 3, Z_LEVEL, BACKGROUND);
        GuiRenderUtils.drawColoredQuad(left - 4, top - 3, left - 3, b + 3, Z_LEVEL, BACKGROUND);
        GuiRenderUtils.drawColoredQuad(r + 3, top - 3, r + 4, b + 3, Z_LEVEL, BACKGROUND);
        GuiRenderUtils.drawGradientQuad(left - 3, top - 2, left - 2, b + 2, Z_LEVEL, BORDER_START, BORDER_END);
        GuiRenderUtils.drawGradientQuad(r + 2, top - 2, r + 3, b + 2, Z_LEVEL, BORDER_START, BORDER_END);
        GuiRenderUtils.drawColoredQuad(left - 3, top - 3, r + 3, top - 2, Z_LEVEL, BORDER_START);
        GuiRenderUtils.drawColoredQuad(left - 3, b + 2, r + 3, b + 3, Z_LEVEL, BORDER_END);
        // Restores flat shading, blending off and textures on before the components draw, since
        // they may draw textured text and images.
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        for (int i = 0; i < components.size(); i++) {
            ClientTooltipComponent c = components.get(i);
            c.renderText(font, left, top);
            c.renderImage(font, left, top);
            // Only the first component is followed by the 2-pixel gap that was counted in the
            // height above.
            top += c.getHeight(font) + (i == 0 ? 2 : 0);
        }
    }
}
