// Stand-in for the host class net.minecraft.client.gui.GuiIngame.
package net.minecraft.client.gui;

public class GuiIngame {
    private final GuiNewChat chat = new GuiNewChat();

    public GuiNewChat func_146158_b() { return chat; }
}
