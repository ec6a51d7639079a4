// Stand-in for the host class net.minecraft.client.gui.ChatLine.
package net.minecraft.client.gui;

import net.minecraft.util.IChatComponent;

/**
 * Holds only the message; the game's ChatLine also takes an update counter and a line id.
 */
public class ChatLine {
    private final IChatComponent component;

    public ChatLine(IChatComponent component) {
        this.component = component;
    }

    public IChatComponent func_151461_a() { return component; }
}
