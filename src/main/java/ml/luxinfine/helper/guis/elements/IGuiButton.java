/*
 * Button contract whose default draw picks a sprite region by state, with LOCKED taking precedence
 * over HOVER and HOVER over DEFAULT. It binds the sprite and draws one quad of button size from
 * the element origin. Implementers supply each state's region and the sprite's pixel size.
 */
package ml.luxinfine.helper.guis.elements;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

/**
 * Sized label drawn from a sprite region chosen by its state.
 */
public interface IGuiButton extends IGuiLabel, IGuiSizableElement
{
	public enum State { LOCKED, DEFAULT, HOVER }
	
	public ResourceLocation defaultButtonTextures = new ResourceLocation("textures/gui/widgets.png");
	
	public int getTextureX(State state);
	
	public int getTextureY(State state);
	
	public int getTextureWidth();
	
	public int getTextureHeight();
	
	public int getSpriteWidth();
	
	public int getSpriteHeight();
	
	public ResourceLocation getSprite();
	
	public boolean isLocked();
	
	@Override
	public default boolean isHover(int mouseX, int mouseY)
	{
		return IGuiSizableElement.super.isHover(mouseX, mouseY);
	}
	
	/**
	 * Draws the state's region of the sprite scaled to the button size; a null sprite draws nothing.
	 */
	@Override
	public default void draw(int mouseX, int mouseY, float partialTicks)
	{
		ResourceLocation sprite = getSprite();
		if (sprite == null) return;
		// A locked button never shows hover.
		State state = isLocked() ? State.LOCKED : isHover(mouseX, mouseY) ? State.HOVER : State.DEFAULT;
		mc().field_71446_o.func_110577_a(sprite);
		// Pixels become texture fractions: region x 0, y 66, 200x20 on a 256x256 sprite gives u 0,
		// v 0.2578, u2 0.7813, v2 0.3359.
		double u = (double) getTextureX(state) / getSpriteWidth(), v = (double) getTextureY(state) / getSpriteHeight();
		double u2 = u + (double) getTextureWidth() / getSpriteWidth(), v2 = v + (double) getTextureHeight() / getSpriteHeight();
		float z = getGui().field_73735_i;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		// Bottom corners take v2 so the region is not flipped.
		tessellator.func_78374_a(0, getHeight(), z, u, v2);
		tessellator.func_78374_a(getWidth(), getHeight(), z, u2, v2);
		tessellator.func_78374_a(getWidth(), 0, z, u2, v);
		tessellator.func_78374_a(0, 0, z, u, v);
		tessellator.func_78381_a();
	}
}
