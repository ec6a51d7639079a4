// Stand-in for the host class net.minecraft.client.gui.GuiScreen.
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
    public int field_146294_l, field_146295_m;
}
