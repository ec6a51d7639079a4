/*
 * Tank is a named FluidTank that can be locked to one filter fluid and treats any stack with an
 * amount of zero or less as no fluid at all. Once a filter is set, the fluid can change only
 * through setFluidAmount, which builds stacks of the filter fluid; setFluid and setFluidType then
 * throw. The Optional and id accessors all read through getFluid, so they agree on what counts as
 * empty.
 */
package ml.luxinfine.helper.containers;

import java.util.Optional;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;

import team.luxinfine.helper.configrules.ContainerStrings;

public class Tank extends FluidTank {

    public final String name;
    /**
     * When non-null, setFluid throws, and setFluidAmount creates stacks of this fluid when the
     * tank holds none.
     */
    public Fluid filter;

    public Tank(String name, int capacity, TileEntity tile) {
        this(name, capacity);
        this.tile = tile;
    }

    public Tank(String name, int capacity) {
        super(capacity);
        this.name = name;
    }

    public Tank setFilter(Fluid filter) {
        // Any stack with a non-zero amount blocks the change, negative amounts included; a
        // zero-amount stack is dropped by the next step instead.
        if (fluid != null && fluid.amount != 0) throw new IllegalStateException(ContainerStrings.FILTER_OF_FILLED_TANK);
        this.filter = filter;
        fluid = null;
        return this;
    }

    public boolean isEmpty() {
        return getFluid() == null;
    }

    public Optional<Fluid> getFluidType() {
        return Optional.ofNullable(getFluid()).map(FluidStack::getFluid);
    }

    public Optional<FluidStack> getFluidStack() {
        return Optional.ofNullable(getFluid());
    }

    public int getFluidID() {
        return getFluid() == null ? -1 : getFluid().getFluidID();
    }

    @Override
    public FluidStack getFluid() {
        // A stack with amount 0 or below is reported as null, so isEmpty, getFluidType,
        // getFluidStack and getFluidID all see such a tank as empty.
        return fluid != null && fluid.amount > 0 ? fluid : null;
    }

    public void setFluidType(int fluidID) {
        // Keeps the current amount and swaps only the fluid type; a negative or unregistered id
        // clears the tank. On an empty tank the new stack has amount 0, which getFluid still
        // reports as null.
        setFluid(fluidID < 0 || FluidRegistry.getFluid(fluidID) == null ? null : new FluidStack(FluidRegistry.getFluid(fluidID), getFluidAmount()));
    }

    /**
     * An amount of 0 or less clears the stack. A positive amount on a tank with no stack and no
     * filter is ignored, because there is no fluid to build a stack from.
     */
    public void setFluidAmount(int amount) {
        if (amount <= 0) {
            if (fluid != null) fluid = null;
        } else if (fluid != null) fluid.amount = amount;
        else if (filter != null) fluid = new FluidStack(filter, amount);
    }

    @Override
    public void setFluid(FluidStack stack) {
        if (filter != null) throw new IllegalStateException(ContainerStrings.FLUID_OF_FILTERED_TANK);
        super.setFluid(stack);
    }

    public String getName() {
        return name;
    }

    public int fill(int amount, boolean simulate) {
        return 0;
    }

    public int fill(FluidStack stack, boolean simulate) {
        return 0;
    }

    public FluidStack drain(int amount, boolean simulate) {
        return null;
    }

    public FluidStack drain(FluidStack stack, boolean simulate) {
        return null;
    }

    public FluidTankInfo[] asSingleArrayInfo() {
        return new FluidTankInfo[] {getInfo()};
    }
}
