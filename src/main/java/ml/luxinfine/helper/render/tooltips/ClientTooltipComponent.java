/*
 * A contract for one tooltip piece: implementers must report a height and a width, while both
 * drawing hooks do nothing by default.
 */
package ml.luxinfine.helper.render.tooltips;

import net.minecraft.client.gui.FontRenderer;

public interface ClientTooltipComponent
{
  public default void renderImage(FontRenderer renderer, int x, int y) {}
  public default void renderText(FontRenderer renderer, int x, int y) {}
  public int getHeight(FontRenderer renderer);
  public int getWidth(FontRenderer renderer);
}
