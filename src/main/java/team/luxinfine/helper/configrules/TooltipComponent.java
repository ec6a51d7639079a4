/*
 * Wraps a GuiDraw.ITooltipLineHandler as a ClientTooltipComponent. Drawing is delegated to the
 * handler, and the FontRenderer argument is ignored throughout.
 */
package team.luxinfine.helper.configrules;

import codechicken.lib.gui.GuiDraw;

import java.awt.Dimension;

import ml.luxinfine.helper.render.tooltips.ClientTooltipComponent;

import net.minecraft.client.gui.FontRenderer;

public final class TooltipComponent implements ClientTooltipComponent {
    public final GuiDraw.ITooltipLineHandler lineHandler;
    public final Dimension size;

    public TooltipComponent(GuiDraw.ITooltipLineHandler lineHandler) {
        this.lineHandler = lineHandler;
        // The size is read once here, so width and height do not follow later changes to the
        // handler's size.
        this.size = lineHandler.getSize();
    }

    @Override
    public void renderText(FontRenderer fontRenderer, int x, int y) {
        this.lineHandler.draw(x, y);
    }

    @Override
    public int getWidth(FontRenderer fontRenderer) {
        return this.size.width;
    }

    @Override
    public int getHeight(FontRenderer fontRenderer) {
        return this.size.height;
    }
}
