// Stand-in for the host class net.minecraft.client.gui.GuiNewChat.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IChatComponent;

public class GuiNewChat {
    /** Chat lines, newest first (found by name through reflection). */
    public final List<ChatLine> field_146252_h = new ArrayList<>();

    public void func_146227_a(IChatComponent component) {
        // Never trimmed here; the host caps the list at 100 lines.
        field_146252_h.add(0, new ChatLine(component));
        func_146245_b();
    }

    /** Lays the lines out again: the stand-in draws no chat, so there is nothing to lay out. */
    public void func_146245_b() {
    }
}
