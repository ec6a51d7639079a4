/*
 * A tooltip line holding one string: its width is the renderer's measure of the text, its height
 * is a fixed renderer value, and it is drawn at the given position with a fixed color and flag.
 */
package ml.luxinfine.helper.render.tooltips;

import net.minecraft.client.gui.FontRenderer;

public class ClientTextTooltip implements ClientTooltipComponent
{
   public final String text;
	 
   public ClientTextTooltip(String text)
   {
     this.text = text;
   }
	 
   public int getHeight(FontRenderer renderer)
   {
     return renderer.field_78288_b;
   }
	 
   public int getWidth(FontRenderer renderer)
   {
     return renderer.func_78256_a(this.text);
   }
	 
   public void renderText(FontRenderer renderer, int x, int y)
   {
     renderer.func_85187_a(this.text, x, y, 0xFFFFFFFF, true);
   }
	 
   public String toString()
   {
     return this.text;
   }
 }
