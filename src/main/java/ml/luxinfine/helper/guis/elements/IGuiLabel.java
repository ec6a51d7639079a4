/*
 * Draws a single line of text aligned on the element's origin and applies the same alignment to
 * its hover test. LEFT starts the text at 0, CENTER moves it left by half its width, and RIGHT
 * moves it left by the full width, so the text ends at 0. Coordinates are relative to the element,
 * so callers must pass mouse positions already moved into that space.
 */
package ml.luxinfine.helper.guis.elements;

import ml.luxinfine.helper.guis.ElementPosition;

import net.minecraft.client.gui.FontRenderer;

/**
 * Представляет сигнатуру лейбла, который рисуется относительно системы координат элемента
 * */
public interface IGuiLabel extends IGuiElement
{
	/**
	 * @return позиция текста относительно системы координат элемента
	 * */
	public ElementPosition getTextPosition();
	
	/**
	 * @return {@link String} выриван для отрисовки
	 * */
	public String getText();
	
	/**
	 * @return цвет текста
	 * */
	public int getTextColor();
	
	/**
	 * @return тень у текста
	 * */
	public default boolean dropTextShadow() { return false; }
	
	@Override
	public default void drawText(int mouseX, int mouseY)
	{
		String text = getText();
		FontRenderer font = mc().field_71466_p;
		
		switch(getTextPosition())
		{
			case LEFT:
				font.func_85187_a(text, 0, 0, getTextColor(), dropTextShadow());
				break;
			case CENTER:
				// Half the width uses integer division: a 41-pixel string starts at -20.
				font.func_85187_a(text, -(font.func_78256_a(text) / 2), 0, getTextColor(), dropTextShadow());
				break;
			case RIGHT:
				font.func_85187_a(text, -font.func_78256_a(text), 0, getTextColor(), dropTextShadow());
				break;
		}
	}
	
	@Override
	public default boolean isHover(int mouseX, int mouseY)
	{
		FontRenderer font = mc().field_71466_p;
		int stringLength = font.func_78256_a(getText());
		switch(getTextPosition())
		{
			case LEFT:
				return mouseX >= 0 && mouseX <= stringLength && mouseY >= 0 && mouseY <= font.field_78288_b;
			case CENTER:
				// With a 41-pixel string, the range is -20 to 21, so the odd pixel falls on the
				// right and the full width is still covered; both ends are inclusive.
				return mouseX >= -(stringLength / 2) && mouseX <= stringLength - stringLength / 2 && mouseY >= 0 && mouseY <= font.field_78288_b;
			case RIGHT:
				return mouseX >= -stringLength && mouseX <= 0 && mouseY >= 0 && mouseY <= font.field_78288_b;
			// Any position besides the three handled here is never hovered.
			default:
				return false;
		}
	}
}
