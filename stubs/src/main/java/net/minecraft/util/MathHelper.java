// Stand-in for the host class: small numeric helpers.
package net.minecraft.util;

public class MathHelper {
    public static double func_151237_a(double v, double min, double max) {
        return v < min ? min : v > max ? max : v;
    }

    /** floor: rounds down, -0.2 gives -1 */
    public static int func_76128_c(double v) {
        return (int) Math.floor(v);
    }
}
