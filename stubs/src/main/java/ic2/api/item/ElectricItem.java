// Stand-in for IC2's ElectricItem.
package ic2.api.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public final class ElectricItem
{
    /** Handles any item: special electric items through their own manager, other items hold nothing. */
    public static IElectricItemManager manager = new IElectricItemManager()
    {
        private IElectricItemManager of(ItemStack stack)
        {
            return stack != null && stack.func_77973_b() instanceof ISpecialElectricItem ? ((ISpecialElectricItem) stack.func_77973_b()).getManager(stack) : null;
        }

        public double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate)
        {
            IElectricItemManager m = of(stack);
            return m == null ? 0 : m.charge(stack, amount, tier, ignoreTransferLimit, simulate);
        }

        public double discharge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate)
        {
            IElectricItemManager m = of(stack);
            return m == null ? 0 : m.discharge(stack, amount, tier, ignoreTransferLimit, externally, simulate);
        }

        public double getCharge(ItemStack stack)
        {
            IElectricItemManager m = of(stack);
            return m == null ? 0 : m.getCharge(stack);
        }

        public boolean canUse(ItemStack stack, double amount)
        {
            IElectricItemManager m = of(stack);
            return m != null && m.canUse(stack, amount);
        }

        public boolean use(ItemStack stack, double amount, EntityLivingBase entity)
        {
            IElectricItemManager m = of(stack);
            return m != null && m.use(stack, amount, entity);
        }

        public void chargeFromArmor(ItemStack stack, EntityLivingBase entity)
        {
            IElectricItemManager m = of(stack);
            if(m != null) m.chargeFromArmor(stack, entity);
        }

        public String getToolTip(ItemStack stack)
        {
            IElectricItemManager m = of(stack);
            return m == null ? null : m.getToolTip(stack);
        }
    };
}
