/*
 * GuiEnergyBar is a progress bar whose fill comes from the handler's getEnergyScaled. It adds a
 * hover tip with the stored and maximum energy, formatted by the EnergyType from
 * getShowableEnergyType.
 */
package ml.luxinfine.helper.guis.elements;

import ml.luxinfine.helper.tiles.TileEnergyHandler;
import ml.luxinfine.helper.utils.objects.EnergyType;

import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

public class GuiEnergyBar extends GuiProgressBar {

    public GuiEnergyBar(int x, int y, int textureX, int textureY, int textureWidth, int textureHeight, ResourceLocation texture, TileEnergyHandler energyHandler) {
        super(x, y, textureX, textureY, textureWidth, textureHeight, texture, energyHandler::getEnergyScaled);
        this.onHoverTipsEvent(list -> {
            double maxEnergy = energyHandler.getMaxEnergy();
            // The stored energy goes through func_151237_a with bounds 0 and maxEnergy before it
            // is formatted.
            double energy = MathHelper.func_151237_a(energyHandler.getEnergy(), 0, maxEnergy);
            // The type is looked up each time the tip is built, not once in the constructor.
            EnergyType showingType = EnergyType.getShowableEnergyType();
            list.add(showingType.formatEUStored(energy, maxEnergy));
        });
    }
}
