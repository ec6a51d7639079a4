// Stand-in for the host class net.minecraft.client.gui.FontRenderer.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Every character is 6 pixels wide; formatting codes (§ and the next character) take none. */
public class FontRenderer {
    public int field_78288_b = 9;
    /** Strings drawn, in order. */
    public final List<Drawn> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int chars = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§') i++;
            else chars++;
        }
        return chars * 6;
    }

    /** Returns the x after the text. */
    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        drawn.add(new Drawn(text, x, y, color));
        return x + func_78256_a(text) + (shadow ? 1 : 0);
    }

    public static class Drawn {
        public final String text;
        public final int x, y, color;

        public Drawn(String text, int x, int y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }
    }
}
