/*
 * Draws a progress bar by showing part of a texture region in proportion to getProgress(), placed
 * at the element's origin. Direction ordinals 0 to 3 choose the edge the bar grows from: left,
 * top, right or bottom. Ordinals above 3 flip the progress and reuse the same four layouts. The
 * texture region's size defaults to the element's size, so by default the texture is shown at one
 * texture pixel per screen pixel.
 */
package ml.luxinfine.helper.guis.elements;

import ml.luxinfine.helper.guis.ProgressBarDirection;
import ml.luxinfine.helper.utils.NumberUtils;

import net.minecraft.util.ResourceLocation;

/**
 * Представляет сигнатуру базовой линейной полоски степки, рисующегося относительно системы координат элемента
 * */
public interface IGuiProgressBar extends IGuiSizableElement
{
	/**
	 * @return местоположение текстуры
	 * */
	public ResourceLocation getBarTexture();
	
	/**
	 * @return текущая степень "заполнения" полоски
	 * */
	public double getProgress();
	
	/**
	 * @return стартовая X позиция отрисовки полоски
	 * */
	public int getTextureBarX();
	
	/**
	 * @return стартовая Y позиция отрисовки полоски
	 * */
	public int getTextureBarY();
	
	/**
	 * @return ширина отрисовываемой полоски
	 * */
	public default int getTextureBarWidth()
	{
		return getWidth();
	}
	
	/**
	 * @return высота отрисовываемой полоски
	 * */
	public default int getTextureBarHeight()
	{
		return getHeight();
	}
	
	/**
	 * @return направление отрисовки полоски
	 * */
	public ProgressBarDirection getBarDirection();
	
	@Override
	public default void draw(int mouseX, int mouseY, float partialTicks)
	{
		// Progress goes through NumberUtils.clamp with bounds 0 and 1 before any size is worked
		// out from it.
		double progress = NumberUtils.clamp(getProgress(), 0.0D, 1.0D);
		int direct = getBarDirection().ordinal();
		// Ordinal 5 with progress 0.3 becomes layout 1 with progress 0.7, so it draws the part
		// that is still empty.
		if(direct > 3)
		{
			progress = 1.0D - progress;
			direct %= 4;
		}
		// The texture must be bound before the quad is drawn, because drawTexturedModalRect uses
		// whatever texture is currently bound.
		mc().field_71446_o.func_110577_a(getBarTexture());
		double offsetX, offsetY, srcX, srcY, width, height;
		switch(direct)
		{
			// Grows from the left edge: screen width and texture width are scaled by the same
			// factor, so a 24-pixel bar at 0.5 shows the left 12 texture pixels over 12 screen
			// pixels.
			case 0:
				offsetX = 0.0D;
				offsetY = 0.0D;
				srcX = getTextureBarX();
				srcY = getTextureBarY();
				width = progress * getWidth();
				height = getHeight();
				drawTexturedModalRect(offsetX, offsetY, srcX, srcY, width, height, progress * getTextureBarWidth(), getTextureBarHeight());
				break;
			// Grows from the top edge, the same way as layout 0 but along the height.
			case 1:
				offsetX = 0.0D;
				offsetY = 0.0D;
				srcX = getTextureBarX();
				srcY = getTextureBarY();
				width = getWidth();
				height = progress * getHeight();
				drawTexturedModalRect(offsetX, offsetY, srcX, srcY, width, height, getTextureBarWidth(), progress * getTextureBarHeight());
				break;
			// Anchored to the right edge: for width 24 and progress 0.25, the quad starts at x =
			// 18, is 6 wide, and samples the last 6 texture pixels of the region.
			case 2:
				width = getWidth();
				double uWidth = progress * getTextureBarWidth();
				offsetX = width - progress * width;
				offsetY = 0.0D;
				srcX = getTextureBarX() + getTextureBarWidth() - uWidth;
				srcY = getTextureBarY();
				height = getHeight();
				drawTexturedModalRect(offsetX, offsetY, srcX, srcY, progress * width, height, uWidth, getTextureBarHeight());
				break;
			// Anchored to the bottom edge: the quad starts at height minus the filled part, and
			// the texture is sampled from the end of the region, so the filled part rises from
			// below.
			case 3:
				height = getHeight();
				double vHeight = progress * getTextureBarHeight();
				offsetX = 0.0D;
				offsetY = height - progress * height;
				srcX = getTextureBarX();
				srcY = getTextureBarY() + getTextureBarHeight() - vHeight;
				width = getWidth();
				drawTexturedModalRect(offsetX, offsetY, srcX, srcY, width, progress * height, getTextureBarWidth(), vHeight);
				break;
		}
	}
}
