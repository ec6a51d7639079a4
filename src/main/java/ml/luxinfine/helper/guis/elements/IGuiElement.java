/*
 * Defines the contract every GUI element follows: three callback shapes for clicks, key presses
 * and hover tips, input and drawing hooks that do nothing by default, position and visibility
 * accessors, and two quad helpers. Hover and keyboard checks answer false unless overridden, so an
 * element ignores input by default. Both drawing helpers take the depth value from getGui(), which
 * works only when the implementing object is itself a Gui subclass.
 */
package ml.luxinfine.helper.guis.elements;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;

public interface IGuiElement
{
	@FunctionalInterface
	public interface MouseEvent
	{
		public void onClick(int mouseX, int mouseY, int mouseButton);
	}
	
	@FunctionalInterface
	public interface KeyboardEvent
	{
		/**
		 * The boolean result is passed back to whoever dispatches the key press.
		 */
		public boolean onKeyPress(char typedChar, int keyCode);
	}
	
	@FunctionalInterface
	public interface HoverTipsEvent
	{
		public void getHoverTips(List<String> tips, int mouseX, int mouseY);
	}
	
	public default void onMouseClicked(int mouseX, int mouseY, int mouseButton) {}
	
	public default void getHoverInfo(int mouseX, int mouseY, List<String> tips) {}
	
	public default void draw(int mouseX, int mouseY, float partialTicks) {}
	
	public default void drawText(int mouseX, int mouseY) {}
	
	public default boolean isHover(int mouseX, int mouseY)
	{
		return false;
	}
	
	/**
	 * Returns false by default, so an element that does not override this reports no key as
	 * handled.
	 */
	public default boolean handleKeyboard(char typedChar, int keyCode)
	{
		return false;
	}
	
	public default Minecraft mc()
	{
		return Minecraft.func_71410_x();
	}
	
	public int getX();
	
	public int getY();
	
	public IGuiElement setPos(int posX, int posY);
	
	public default Gui getGui()
	{
		// A plain cast: an implementer that does not extend Gui fails here, and both quad helpers
		// below depend on it.
		return (Gui) this;
	}
	
	public boolean isVisible();
	
	public void setVisible(boolean visible);
	
	/**
	 * Draws one textured quad in which u, v, uWidth and vHeight are texture pixel values scaled
	 * into texture space, while x, y, width and height set the screen size, so the texture region
	 * can be stretched.
	 */
	public default void drawTexturedModalRect(double x, double y, double u, double v, double width, double height, double uWidth, double vHeight)
	{
		float level = getGui().field_73735_i;
		// For example, u = 32 and uWidth = 16 give 32 * 0.00390625 = 0.125 and 48 * 0.00390625 =
		// 0.1875.
		float uScale = 0.00390625F;
		float vScale = 0.00390625F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		// The vertices go bottom-left, bottom-right, top-right, top-left, each at the Gui's depth
		// value; the texture corners follow the same order.
		tessellator.func_78374_a(x    , y + height, level, u *  uScale, (v + vHeight) * vScale);
		tessellator.func_78374_a(x + width, y + height, level, (u + uWidth) * uScale, (v + vHeight) * vScale);
		tessellator.func_78374_a(x + width, y    , level, (u + uWidth) * uScale, v * vScale);
		tessellator.func_78374_a(x    , y    , level, u *  uScale, v * vScale);
		tessellator.func_78381_a();
	}
	
	/**
	 * Takes its texture bounds from the icon's own four edge values rather than from pixel
	 * coordinates, so the whole icon is stretched over width by height.
	 */
	public default void drawTexturedModelRect(double x, double y, double width, double height, IIcon icon)
	{
		float level = getGui().field_73735_i;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x    , y + height, level, icon.func_94209_e(), icon.func_94210_h());
		tessellator.func_78374_a(x + width, y + height, level, icon.func_94212_f(), icon.func_94210_h());
		tessellator.func_78374_a(x + width, y    , level, icon.func_94212_f(), icon.func_94206_g());
		tessellator.func_78374_a(x    , y    , level, icon.func_94209_e(), icon.func_94206_g());
		tessellator.func_78381_a();
	}
}
