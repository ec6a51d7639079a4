/*
 * GuiFluidTank is a progress bar that shows a FluidTank's contents. Texture, progress and drawing
 * come from IGuiFluidTank's defaults, which read getFluid, getFluidAmount and getFluidMax from
 * here. For that reason the texture and progress-provider setters throw. The hover tip shows
 * either the empty capacity or the amount, capacity and localized fluid name.
 */
package ml.luxinfine.helper.guis.elements;

import java.util.Objects;
import java.util.function.DoubleSupplier;

import ml.luxinfine.helper.guis.ProgressBarDirection;
import ml.luxinfine.helper.utils.NumberUtils;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import team.luxinfine.helper.configrules.GuiStrings;

public class GuiFluidTank extends GuiProgressBar implements IGuiFluidTank {

    protected FluidTank tank;

    public GuiFluidTank(int x, int y, int width, int height, FluidTank tank) {
        // Uses the package-private constructor because the public one calls setBarTexture and
        // setProgressProvider, which throw in this class.
        super(x, y, 0, 0, width, height);
        setFluid(tank);
        // Fills from the bottom up, like a fluid level.
        setDirection(ProgressBarDirection.DOWN_TO_UP);
        onHoverTipsEvent(list -> {
            // Reads the tank field each time the tip is built, so a tank swapped in through
            // setFluid shows up in the tip.
            FluidStack fluid = this.tank.getFluid();
            if (fluid == null) list.add(GuiStrings.EMPTY_TANK_PREFIX + NumberUtils.formatInt(this.tank.getCapacity()));
            else list.add(NumberUtils.formatInt(this.tank.getFluidAmount()) + GuiStrings.AMOUNT_SEPARATOR + NumberUtils.formatInt(this.tank.getCapacity()) + GuiStrings.FLUID_NAME_SEPARATOR + fluid.getLocalizedName());
        });
    }

    public GuiFluidTank setFluid(FluidTank tank) {
        this.tank = Objects.requireNonNull(tank, GuiStrings.TANK_NULL);
        return this;
    }

    @Override
    public void draw(int mouseX, int mouseY, float partialTicks) {
        // Calls the IGuiFluidTank default directly, so GuiProgressBar's blend toggling is not
        // applied to tanks.
        IGuiFluidTank.super.draw(mouseX, mouseY, partialTicks);
    }

    @Override
    public GuiFluidTank setBarTexture(ResourceLocation texture) {
        throw new UnsupportedOperationException(GuiStrings.TANK_WITHOUT_BAR_TEXTURE);
    }

    @Override
    public ResourceLocation getBarTexture() {
        return IGuiFluidTank.super.getBarTexture();
    }

    @Override
    public GuiProgressBar setProgressProvider(DoubleSupplier progressProvider) {
        throw new UnsupportedOperationException(GuiStrings.TANK_WITHOUT_PROGRESS_PROVIDER);
    }

    @Override
    public double getProgress() {
        return IGuiFluidTank.super.getProgress();
    }

    @Override
    public Fluid getFluid() {
        FluidStack fluid = tank.getFluid();
        // An empty tank reports water, so this never returns null; the amount is 0 in that case.
        return fluid == null || fluid.getFluid() == null ? FluidRegistry.WATER : fluid.getFluid();
    }

    @Override
    public int getFluidAmount() {
        return tank.getFluidAmount();
    }

    @Override
    public int getFluidMax() {
        return tank.getCapacity();
    }
}
