// Stand-in for the host class: an amount (mB) of a fluid, with an optional NBT tag.
package net.minecraftforge.fluids;

import java.util.Objects;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack {
    private final Fluid fluid;
    public int amount;
    public NBTTagCompound tag;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, NBTTagCompound tag) {
        this(fluid, amount);
        this.tag = tag == null ? null : (NBTTagCompound) tag.func_74737_b();
    }

    public Fluid getFluid() {
        return fluid;
    }

    public int getFluidID() {
        return fluid == null ? -1 : FluidRegistry.getFluidID(fluid.getName());
    }

    public String getLocalizedName() {
        return fluid.getLocalizedName();
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount, tag);
    }

    /** Same fluid and same tag; the amount is ignored. */
    public boolean isFluidEqual(FluidStack other) {
        return other != null && fluid == other.fluid && Objects.equals(tag, other.tag);
    }
}
