/*
 * Stores an item's energy as an EU double in the stack's tag and exposes it to both the CoFH RF
 * interface and the IC2 electric item interface. RF calls convert between units with EnergyType,
 * while IC2 calls go through a shared manager that reads and writes the same stored value. Every
 * transfer path refuses stacks whose size is not 1. By default an item accepts energy but gives
 * none out, at tier 1, and implementers must supply its capacity and per-tick receive rate.
 */
package ml.luxinfine.helper.items;

import cofh.api.energy.IEnergyContainerItem;

import cpw.mods.fml.common.Optional;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.item.IElectricItemManager;
import ic2.api.item.ISpecialElectricItem;
import ic2.core.IC2;
import ic2.core.util.Util;

import ml.luxinfine.helper.utils.NumberUtils;
import ml.luxinfine.helper.utils.objects.EnergyType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import team.luxinfine.helper.configrules.EnergyStrings;

/**
 * Пресдтавляет сигнатуру энергообезпеченного предмета, с поддержкой энергии Energy Unit и RedstoneFlux
 * */
@Optional.InterfaceList({
	// FML removes each listed interface, and each method marked with Optional.Method, when the
	// named mod is absent, so the class still loads without IC2 or CoFH.
	@Optional.Interface(modid="IC2", iface="ic2.api.item.ISpecialElectricItem"),
	@Optional.Interface(modid="CoFHAPI", iface="cofh.api.energy.IEnergyContainerItem")
})
public interface EnergyItem extends IEnergyContainerItem, ISpecialElectricItem
{
	/**
	 * Получает текущее энергетическое содержимое внутри предмета в EU
	 * */
	public default double getEnergy(ItemStack item)
	{
		NBTTagCompound nbt = item.func_77978_p();
		// A stack without a tag compound reads as 0 energy.
		return nbt == null ? 0 : nbt.func_74769_h(EnergyStrings.ITEM_ENERGY_KEY);
	}
	
	/**
	 * Задаёт текущее энергетическое содержимое предмета в EU
	 * */
	public default void setEnergy(ItemStack item, double value)
	{
		NBTTagCompound nbt = item.func_77978_p();
		// Creates and attaches the compound on the first write, so later reads find the value.
		if(nbt == null) item.func_77982_d(nbt = new NBTTagCompound());
		nbt.func_74780_a(EnergyStrings.ITEM_ENERGY_KEY, value);
	}
	
	/**
	 * @return значение максимальной энергоёмкости
	 * */
	public double getMaxEnergy(ItemStack item);
	
	/**
	 * Определяет, может ли предмет выдавать в себя энергию определённым методом
	 * */
	public default boolean canExtractEnergy(ItemStack container, EnergyType type)
	{
		// Denying extraction by default makes the RF extractEnergy return 0, IC2 canProvideEnergy
		// false, and any external IC2 discharge 0.
		return false;
	}
	
	/**
	 * Определяет, может ли предмет принимать энергию
	 * */
	public default boolean canReceiveEnergy(ItemStack container, EnergyType type)
	{
		return true;
	}
	
	/**
	 * @return максимальное значение выдачи энергии в EU за тик
	 * */
	public default double getMaxExtractPerTick(ItemStack item)
	{
		// A rate of 0 also blocks RF extraction and any IC2 discharge that respects the transfer
		// limit, even when canExtractEnergy is overridden.
		return 0;
	}
	
	/**
	 * @return максимальное значение приёма энергии в EU за тик
	 * */
	public double getMaxReceivePerTick(ItemStack item);
	
	/**
	 * Потребляет энергию из предмета со слежующими гарантиями:
	 * <ul>
	 * <li>значение { @code amount } из { @code item } точно будет вычтено,
	 * если результатом метода будет { @code true }
	 * <li>если значение { @code amount } из { @code item } не будет вычислено,
	 * то результатом метода будет { @code false }
	 * <li>значение { @code amount >= 0 }
	 * </ul>
	 * @throws IllegalArgumentException значение { @code amount} < 0
	 * */
	public default boolean useEnergy(ItemStack item, double amount)
	{
		if(amount < 0) throw new IllegalArgumentException(EnergyStrings.NEGATIVE_AMOUNT + amount);
		// All or nothing: with 10 stored, asking for 15 returns false and leaves the 10 untouched.
		double energy = getEnergy(item);
		if(energy >= amount)
		{
			setEnergy(item, energy - amount);
			return true;
		}
		return false;
	}
	
	/**
	 * Добавляет количество энергии в предмет со следующими гарантиями:
	 * <ul>
	 * <li>значение { @code amount } будет добавлено { @code item } точно,
	 * если результатом метода будет { @code true } и значение
	 * в предмете не станет больше { @code getMaxEnergy() }
	 * <li>если значение { @code amount } в сумме со значением { @code item } будет превышать { @code getMaxEnergy() },
	 * то результатом метода будет { @code false }
	 * <li>значение { @code amount >= 0 }
	 * </ul>
	 * @throws IllegalArgumentException значение { @code amount} < 0
	 * */
	public default boolean addEnergy(ItemStack item, double amount)
	{
		if(amount < 0) throw new IllegalArgumentException(EnergyStrings.NEGATIVE_AMOUNT + amount);
		double energy = getEnergy(item);
		// No partial fill: with 90 of 100 stored, adding 15 returns false and stores nothing.
		if(energy + amount <= getMaxEnergy(item))
		{
			setEnergy(item, energy + amount);
			return true;
		}
		return false;
	}
	
	@Override
	@Optional.Method(modid="CoFHAPI")
	public default int receiveEnergy(ItemStack container, int maxReceive, boolean simulate)
	{
		if(container.field_77994_a != 1 || !canReceiveEnergy(container, EnergyType.RF)) return 0;
		// The EU-per-tick receive rate, converted to RF, caps the request before the free space is
		// considered.
		maxReceive = Math.min(EnergyType.EUToRF(getMaxReceivePerTick(container), false), maxReceive);
		if(maxReceive <= 0) return 0;
		double eu = getEnergy(container);
		double euSpace = getMaxEnergy(container) - eu;
		if(euSpace <= 0) return 0;
		// Received is the smaller of the free space in RF and the capped request; in simulation
		// that amount is reported but nothing is written.
		int rfSpace = EnergyType.EUToRF(euSpace, true);
		int received = rfSpace < maxReceive ? rfSpace : maxReceive;
		if(!simulate)
		{
			eu += EnergyType.RFToEU(received);
			setEnergy(container, eu);
		}
		return received;
	}
	
	@Override
	@Optional.Method(modid="CoFHAPI")
	public default int extractEnergy(ItemStack container, int maxExtract, boolean simulate)
	{
		if(container.field_77994_a != 1 || !canExtractEnergy(container, EnergyType.RF)) return 0;
		double eu = getEnergy(container);
		if(eu <= 0) return 0;
		// Stored energy is checked before the rate, and the result is the smaller of stored RF and
		// the capped request.
		maxExtract = Math.min(EnergyType.EUToRF(getMaxExtractPerTick(container), false), maxExtract);
		if(maxExtract <= 0) return 0;
		int rf = EnergyType.EUToRF(eu, true);
		int extracted = rf < maxExtract ? rf : maxExtract;
		if(!simulate)
		{
			eu -= EnergyType.RFToEU(extracted);
			setEnergy(container, eu);
		}
		return extracted;
	}

	@Override
	@Optional.Method(modid="CoFHAPI")
	public default int getEnergyStored(ItemStack container)
	{
		return EnergyType.EUToRF(getEnergy(container), true);
	}

	@Override
	@Optional.Method(modid="CoFHAPI")
	public default int getMaxEnergyStored(ItemStack container)
	{
		return EnergyType.EUToRF(getMaxEnergy(container), true);
	}

	@Optional.Method(modid="IC2")
	public default boolean canProvideEnergy(ItemStack container)
	{
		// IC2's notion of providing energy maps straight to extraction permission for EU.
		return canExtractEnergy(container, EnergyType.EU);
	}

	@Optional.Method(modid="IC2")
	public default Item getChargedItem(ItemStack container)
	{
		// The charged and empty item are the same, so the item never swaps as its charge changes.
		return container.func_77973_b();
	}

	@Optional.Method(modid="IC2")
	public default Item getEmptyItem(ItemStack container)
	{
		return container.func_77973_b();
	}

	@Optional.Method(modid="IC2")
	public default double getMaxCharge(ItemStack container)
	{
		return getMaxEnergy(container);
	}

	@Optional.Method(modid="IC2")
	public default double getTransferLimit(ItemStack container)
	{
		// IC2 gets a single limit, the larger of the two per-tick rates.
		return NumberUtils.max(getMaxExtractPerTick(container), getMaxReceivePerTick(container));
	}

	@Optional.Method(modid="IC2")
	public default int getTier(ItemStack container)
	{
		// With tier 1, charge and discharge refuse any caller whose tier is below 1.
		return 1;
	}

	@Optional.Method(modid="IC2")
	public default IElectricItemManager getManager(ItemStack container)
	{
		return EnergyItemManager.getInstance();
	}

	@Optional.Interface(modid="IC2", iface="ic2.api.item.IElectricItemManager")
	public static final class EnergyItemManager implements IElectricItemManager
	{
		/**
		 * One shared manager serves every EnergyItem; it holds no state of its own.
		 */
		public static final EnergyItemManager INSTANCE = new EnergyItemManager();
		
		@Optional.Method(modid="IC2")
		public boolean use(ItemStack stack, double amount, EntityLivingBase entity)
		{
			chargeFromArmor(stack, entity);
			double testCharge = discharge(stack, amount, Integer.MAX_VALUE, true, false, true);
			if(Util.isSimilar(testCharge, amount))
			{
				discharge(stack, amount, Integer.MAX_VALUE, true, false, false);
				chargeFromArmor(stack, entity);
				return true;
			}
			return false;
		}

		@Optional.Method(modid="IC2")
		public void chargeFromArmor(ItemStack stack, EntityLivingBase entity)
		{
			boolean updateInventory = false;
			// Reads equipment indices 1 through 4 of the entity.
			for(int i = 0; i < 4; i++)
			{
				ItemStack provider = entity.func_71124_b(i + 1);
				if(provider != null)
				{
					// Providers that are not IC2 electric items get the largest tier, so the tier
					// check in charge never rejects them.
					int sourceTier = provider.func_77973_b() instanceof IElectricItem ? ((IElectricItem)provider.func_77973_b()).getTier(provider) : Integer.MAX_VALUE;
					// The order matters: it simulates how much the provider could give, charges
					// this stack for real, then discharges exactly the accepted amount from the
					// provider, so no energy is lost or created.
					double transfer = ElectricItem.manager.discharge(provider, Double.POSITIVE_INFINITY, Integer.MAX_VALUE, true, true, true);
					if (transfer > 0.0D)
					{
						transfer = charge(stack, transfer, sourceTier, true, false);
						if (transfer > 0.0D)
						{
							ElectricItem.manager.discharge(provider, transfer, Integer.MAX_VALUE, true, true, false);
							updateInventory = true;
						}
					}
				}
			}
			// The inventory is synced only for players, and only on the simulating side.
			if(updateInventory && entity instanceof EntityPlayer && IC2.platform.isSimulating())
				((EntityPlayer)entity).field_71070_bA.func_75142_b();
		}

		@Optional.Method(modid="IC2")
		public boolean canUse(ItemStack stack, double amount)
		{
			// Each manager method casts the stack's item, so it must be called only for stacks
			// whose item implements EnergyItem.
			EnergyItem energyItem = (EnergyItem) stack.func_77973_b();
			return energyItem.getEnergy(stack) >= amount;
		}

		@Override
		@Optional.Method(modid="IC2")
		public double charge(ItemStack stack, double maxCharge, int tier, boolean ignoreTransferLimit, boolean simulate)
		{
			EnergyItem energyItem = (EnergyItem) stack.func_77973_b();
			// Refuses when the stack size is not 1, when receiving EU is not allowed, or when the
			// item's tier is above the caller's tier.
			if(stack.field_77994_a != 1 || !energyItem.canReceiveEnergy(stack, EnergyType.EU) || energyItem.getTier(stack) > tier) return 0;
			if(!ignoreTransferLimit) maxCharge = NumberUtils.min(maxCharge, energyItem.getMaxReceivePerTick(stack));
			if(maxCharge <= 0) return 0;
			double eu = energyItem.getEnergy(stack);
			double euSpace = energyItem.getMaxEnergy(stack) - eu;
			if(euSpace <= 0) return 0;
			// With 80 of 100 stored, an offer of 50 and a rate of 32, the rate cuts the offer to
			// 32 and the free space cuts it to 20.
			double toCharge = NumberUtils.min(euSpace, maxCharge);
			if(!simulate) energyItem.setEnergy(stack, eu + toCharge);
			return toCharge;
		}

		@Override
		@Optional.Method(modid="IC2")
		public double getCharge(ItemStack stack)
		{
			EnergyItem energyItem = (EnergyItem) stack.func_77973_b();
			return energyItem.getEnergy(stack);
		}

		@Optional.Method(modid="IC2")
		public String getToolTip(ItemStack stack)
		{
			return null;
		}

		@Override
		@Optional.Method(modid="IC2")
		public double discharge(ItemStack stack, double maxDischarge, int tier, boolean ignoreTransferLimit, boolean external, boolean simulate)
		{
			EnergyItem energyItem = (EnergyItem) stack.func_77973_b();
			// Extraction permission is checked only for external discharges, so use() can spend an
			// item's own energy even when extraction is denied.
			if(stack.field_77994_a != 1 || (external && !energyItem.canExtractEnergy(stack, EnergyType.EU)) || energyItem.getTier(stack) > tier) return 0;
			double eu = energyItem.getEnergy(stack);
			if(eu <= 0) return 0;
			if(!ignoreTransferLimit) maxDischarge = NumberUtils.min(maxDischarge, energyItem.getMaxExtractPerTick(stack));
			if(maxDischarge <= 0) return 0;
			// With the limit ignored, a request of 25 against 10 stored drains and returns 10.
			double toDischarge = NumberUtils.min(eu, maxDischarge);
			if(!simulate) energyItem.setEnergy(stack, eu - toDischarge);
			return toDischarge;
		}
		
		public static EnergyItemManager getInstance()
		{
			return INSTANCE;
		}
	}
}
