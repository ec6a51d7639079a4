// Stand-in for IC2's ElectricItem.
package ic2.api.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public final class ElectricItem
{
    /** Handles any item: special electric items through their own manager, other items hold nothing. */
    public static IElectricItemManager manager = new IElectricItemManager()
    {
        // Only ISpecialElectricItem gets a manager here, so a plain IElectricItem reports no
        // charge, unlike IC2, which keeps such an item's charge through its own built-in manager.
        private IElectricItemManager of(ItemStack stack)
        {
            return stack != null && stack.func_77973_b() instanceof ISpecialElectricItem ? ((ISpecialElectricItem) stack.func_77973_b()).getManager(stack) : null;
        }

        public double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate)
        {
            return of(stack) == null ? 0 : of(stack).charge(stack, amount, tier, ignoreTransferLimit, simulate);
        }

        public double discharge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate)
        {
            return of(stack) == null ? 0 : of(stack).discharge(stack, amount, tier, ignoreTransferLimit, externally, simulate);
        }

        public double getCharge(ItemStack stack)
        {
            return of(stack) == null ? 0 : of(stack).getCharge(stack);
        }

        public boolean canUse(ItemStack stack, double amount)
        {
            return of(stack) != null && of(stack).canUse(stack, amount);
        }

        public boolean use(ItemStack stack, double amount, EntityLivingBase entity)
        {
            return of(stack) != null && of(stack).use(stack, amount, entity);
        }

        public void chargeFromArmor(ItemStack stack, EntityLivingBase entity)
        {
            if(of(stack) != null) of(stack).chargeFromArmor(stack, entity);
        }

        public String getToolTip(ItemStack stack)
        {
            return of(stack) == null ? null : of(stack).getToolTip(stack);
        }
    };
}
