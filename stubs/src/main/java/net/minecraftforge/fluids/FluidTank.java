// Stand-in for the host class: holds up to a capacity of one fluid.
package net.minecraftforge.fluids;

import net.minecraft.tileentity.TileEntity;

public class FluidTank {
    protected FluidStack fluid;
    protected int capacity;
    protected TileEntity tile;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(FluidStack fluid) {
        this.fluid = fluid;
    }

    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    public int getCapacity() {
        return capacity;
    }

    public FluidTankInfo getInfo() {
        FluidStack f = getFluid();
        return new FluidTankInfo(f == null ? null : f.copy(), getCapacity());
    }

    /** Takes what fits of the same fluid; returns the amount taken (or that would be, when !doFill). */
    public int fill(FluidStack resource, boolean doFill) {
        if (resource == null || resource.amount <= 0) return 0;
        if (fluid != null && !fluid.isFluidEqual(resource)) return 0;
        int filled = Math.min(capacity - getFluidAmount(), resource.amount);
        // No FluidEvent is fired here, even with a tile set, unlike Forge.
        if (doFill && filled > 0) {
            if (fluid == null) {
                fluid = resource.copy();
                fluid.amount = filled;
            } else fluid.amount += filled;
        }
        return filled;
    }

    /** Removes up to maxDrain; returns what was (or would be, when !doDrain) removed, null for nothing. */
    public FluidStack drain(int maxDrain, boolean doDrain) {
        if (fluid == null || maxDrain <= 0) return null;
        FluidStack drained = fluid.copy();
        drained.amount = Math.min(fluid.amount, maxDrain);
        if (doDrain) {
            fluid.amount -= drained.amount;
            if (fluid.amount <= 0) fluid = null;
        }
        return drained;
    }
}
