/*
 * Draws flat-colored or two-color gradient quads through the shared Tessellator. Colors arrive as
 * packed 0xAARRGGBB ints, and ColorBits turns each channel into a 0-1 float, so 0x80FF0000 gives
 * alpha 128/255 and red 1.0. Each draw method emits four vertices, and a color call with that
 * vertex's floats comes before each vertex.
 */
package team.luxinfine.helper.configrules;

import net.minecraft.client.renderer.Tessellator;

public final class GuiRenderUtils {
    public static void drawColoredQuad(int x1, int y1, int x2, int y2, int z, int color) {
        // The corners are swapped so that x1 >= x2 and y1 >= y2; for example x1=10, x2=50 becomes
        // x1=50, x2=10, and the vertices then run (50,y1), (50,y2), (10,y2), (10,y1).
        if (x1 < x2) {
            int tx = x1;
            x1 = x2;
            x2 = tx;
        }
        if (y1 < y2) {
            int ty = y1;
            y1 = y2;
            y2 = ty;
        }
        float alpha = ColorBits.getAlpha(color) / 255f;
        float red = ColorBits.getRed(color) / 255f;
        float green = ColorBits.getGreen(color) / 255f;
        float blue = ColorBits.getBlue(color) / 255f;
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78369_a(red, green, blue, alpha);
        t.func_78377_a((float) x1, (float) y1, (float) z);
        t.func_78369_a(red, green, blue, alpha);
        t.func_78377_a((float) x1, (float) y2, (float) z);
        t.func_78369_a(red, green, blue, alpha);
        t.func_78377_a((float) x2, (float) y2, (float) z);
        t.func_78369_a(red, green, blue, alpha);
        t.func_78377_a((float) x2, (float) y1, (float) z);
        t.func_78381_a();
    }

    /**
     * The corners are used as given, with no swap. Vertices on the y1 edge take color1 and
     * vertices on the y2 edge take color2, so the gradient runs vertically from y1 to y2.
     */
    public static void drawGradientQuad(int x1, int y1, int x2, int y2, int z, int color1, int color2) {
        float alpha1 = ColorBits.getAlpha(color1) / 255f;
        float red1 = ColorBits.getRed(color1) / 255f;
        float green1 = ColorBits.getGreen(color1) / 255f;
        float blue1 = ColorBits.getBlue(color1) / 255f;
        float alpha2 = ColorBits.getAlpha(color2) / 255f;
        float red2 = ColorBits.getRed(color2) / 255f;
        float green2 = ColorBits.getGreen(color2) / 255f;
        float blue2 = ColorBits.getBlue(color2) / 255f;
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78369_a(red1, green1, blue1, alpha1);
        t.func_78377_a((float) x1, (float) y1, (float) z);
        t.func_78369_a(red2, green2, blue2, alpha2);
        t.func_78377_a((float) x1, (float) y2, (float) z);
        t.func_78369_a(red2, green2, blue2, alpha2);
        t.func_78377_a((float) x2, (float) y2, (float) z);
        t.func_78369_a(red1, green1, blue1, alpha1);
        t.func_78377_a((float) x2, (float) y1, (float) z);
        t.func_78381_a();
    }

    /**
     * Static helpers that split an ARGB int into its 8-bit channels and pack channels back into
     * one.
     */
    public static final class ColorBits {
        public static int getBlue(int packedArgb) {
            return packedArgb & 0xFF;
        }

        public static int getGreen(int packedArgb) {
            return packedArgb >> 8 & 0xFF;
        }

        public static int getRed(int packedArgb) {
            return packedArgb >> 16 & 0xFF;
        }

        /**
         * Channels are OR-ed without masking, so each must already be in 0-255 or it overlaps the
         * next channel's bits.
         */
        public static int packArgb(int alpha, int red, int green, int blue) {
            return alpha << 24
                    | red << 16
                    | green << 8
                    | blue;
        }

        public static int getAlpha(int packedArgb) {
            // The unsigned shift keeps alpha in 0-255 even when the sign bit is set: 0x80000000
            // >>> 24 is 128, while >> would give -128.
            return packedArgb >>> 24;
        }
    }
}
