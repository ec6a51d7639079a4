package ml.luxinfine.helper.guis.elements;

import ml.luxinfine.helper.utils.GuiUtils;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;

/**
 * Представляет сигнатуру жидкостного бака, рисующегося относительно системы координат элемента
 * */
public interface IGuiFluidTank extends IGuiProgressBar
{
	/**
	 * @return флюид, который следует отрисовать, если {@code null}, то отрисовка не происходит
	 * */
	public Fluid getFluid();
	
	/**
	 * @return количество отрисовываемой жидкости
	 * */
	public int getFluidAmount();
	
	/**
	 * @return максимально возможное количество отрисовываемой жидкости
	 * */
	public int getFluidMax();
	
	/**
	 * Drawn at 0,0 because coordinates are relative to the element; a null fluid draws nothing.
	 */
	@Override
	public default void draw(int mouseX, int mouseY, float partialTicks)
	{
		Fluid fluid = getFluid();
		if(fluid != null)
			GuiUtils.renderGuiTank(0, 0, getWidth(), getHeight(), getFluidMax(), fluid, getFluidAmount(), getGui().field_73735_i, getBarDirection());
	}
	
	@Override
	public default double getProgress()
	{
		// A max of 0 gives NaN or infinity here; the progress bar's draw clamps the value.
		return getFluid() == null ? 0 : (double) getFluidAmount() / (double) getFluidMax();
	}
	
	@Override
	public default ResourceLocation getBarTexture()
	{
		// The block texture atlas, where fluid icons live.
		return TextureMap.field_110575_b;
	}
}
