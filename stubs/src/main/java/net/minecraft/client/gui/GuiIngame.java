// Stand-in for the host class net.minecraft.client.gui.GuiIngame.
package net.minecraft.client.gui;

public class GuiIngame {
    private final GuiNewChat chat = new GuiNewChat();
    private int updateCounter;

    public GuiNewChat func_146158_b() { return chat; }

    /** Called once each client tick. */
    public void func_73831_a() { updateCounter++; }

    /** Client ticks run so far. */
    public int func_73834_c() { return updateCounter; }
}
