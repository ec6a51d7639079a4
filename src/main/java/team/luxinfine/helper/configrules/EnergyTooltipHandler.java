/*
 * Appends energy details to the tooltips of items implementing EnergyItem. The lines are added in
 * order: stored and maximum energy, then per-tick receive and extract limits, then the tier.
 * Amounts come from the item in EU and are converted for display by the EnergyType that
 * getShowableEnergyType returns, so every line uses that one unit.
 */
package team.luxinfine.helper.configrules;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.helper.items.EnergyItem;
import ml.luxinfine.helper.utils.objects.EnergyType;

import net.minecraft.item.Item;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

@EventListener(requiredMods = EventListener.ANY_ENERGY_MOD)
public final class EnergyTooltipHandler {
    /**
     * This is evaluated once when the class initialises and checks only the IC2 mod id; it gates
     * the tier line alone.
     */
    private static final boolean anySupportedEnergyLoaded = Loader.isModLoaded(EnergyStrings.IC2_MOD_ID);
    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        // A tooltip event can carry no stack, and in that case nothing is added.
        if(event.itemStack == null) return;
        Item item = event.itemStack.func_77973_b();
        if(item instanceof EnergyItem) {
            double maxEnergy = ((EnergyItem)item).getMaxEnergy(event.itemStack),
                energy = MathHelper.func_151237_a(((EnergyItem)item).getEnergy(event.itemStack), 0.0, maxEnergy);
            EnergyType energyType = EnergyType.getShowableEnergyType();
            event.toolTip.add(StatCollector.func_74837_a(EnergyStrings.ENERGY_TOOLTIP_KEY, energyType.formatFromEU(energy) + EnergyStrings.AMOUNT_SEPARATOR + energyType.formatFromEU(maxEnergy) + EnergyStrings.SEPARATOR + energyType));
            double maxReceive = ((EnergyItem)item).getMaxReceivePerTick(event.itemStack);
            // Rate lines appear only for positive limits, so an item reporting 0 for both rates
            // shows neither line.
            if(maxReceive > 0) event.toolTip.add(StatCollector.func_74837_a(EnergyStrings.MAX_RECEIVE_TOOLTIP_KEY, energyType.formatFromEU(maxReceive) + EnergyStrings.SEPARATOR + energyType + EnergyStrings.PER_TICK_SUFFIX));
            double maxExtract = ((EnergyItem)item).getMaxExtractPerTick(event.itemStack);
            if(maxExtract > 0) event.toolTip.add(StatCollector.func_74837_a(EnergyStrings.MAX_EXTRACT_TOOLTIP_KEY, energyType.formatFromEU(maxExtract) + EnergyStrings.SEPARATOR + energyType + EnergyStrings.PER_TICK_SUFFIX));
            if(anySupportedEnergyLoaded) event.toolTip.add(StatCollector.func_74837_a(EnergyStrings.TIER_TOOLTIP_KEY, ((EnergyItem)item).getTier(event.itemStack)));
        }
    }
}
