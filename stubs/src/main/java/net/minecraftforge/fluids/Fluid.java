// Stand-in for the host class: a fluid type with its name, block, icons and colour.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

/**
 * Keeps a fluid's name, block, icon and colour; setBlock here replaces a block already set, where
 * Forge keeps the first.
 */
public class Fluid {
    protected final String fluidName;
    protected Block block;
    protected IIcon stillIcon;
    protected int color = 0xFFFFFF;

    public Fluid(String fluidName) {
        this.fluidName = fluidName;
    }

    public String getName() {
        return fluidName;
    }

    public Block getBlock() {
        return block;
    }

    public Fluid setBlock(Block block) {
        this.block = block;
        return this;
    }

    public String getLocalizedName() {
        return StatCollector.func_74838_a("fluid." + fluidName);
    }

    public IIcon getStillIcon() {
        return stillIcon;
    }

    public IIcon getIcon() {
        return getStillIcon();
    }

    public Fluid setStillIcon(IIcon icon) {
        stillIcon = icon;
        return this;
    }

    public int getColor() {
        return color;
    }

    public Fluid setColor(int color) {
        this.color = color;
        return this;
    }
}
