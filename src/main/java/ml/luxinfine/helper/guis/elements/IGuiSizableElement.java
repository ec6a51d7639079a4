/*
 * Adds a width and height to an element, along with a rectangle hover test.
 */
package ml.luxinfine.helper.guis.elements;

/**
 * Представляет сигнатуру элемента, имеющего размер относительно системы координат элемента
 * */
public interface IGuiSizableElement extends IGuiElement
{
	public int getWidth();
	
	public int getHeight();
	
	public IGuiSizableElement setSize(int width, int height);
	
	/**
	 * Unlike the label's test, this one compares against getX()/getY(); both edges count, so x =
	 * 10 and width 20 match 10 through 30.
	 */
	@Override
	public default boolean isHover(int mouseX, int mouseY)
	{
		int x = getX();
		int y = getY();
		return x <= mouseX && mouseX <= x + getWidth() && y <= mouseY && mouseY <= y + getHeight();
	}
}
