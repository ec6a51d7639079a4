// Stand-in for the host class net.minecraft.client.gui.Gui.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class Gui {
    /** Z of the quads drawn. */
    public float field_73735_i;

    /** Fills the rectangle with a vertical gradient from startColor (top) to endColor (bottom), both ARGB. */
    public void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
        // Only records the quad; the host also changes GL state here.
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        color(t, startColor);
        t.func_78377_a(right, top, field_73735_i);
        t.func_78377_a(left, top, field_73735_i);
        color(t, endColor);
        t.func_78377_a(left, bottom, field_73735_i);
        t.func_78377_a(right, bottom, field_73735_i);
        t.func_78381_a();
    }

    private static void color(Tessellator t, int argb) {
        t.func_78369_a((argb >> 16 & 255) / 255F, (argb >> 8 & 255) / 255F, (argb & 255) / 255F, (argb >>> 24) / 255F);
    }
}
