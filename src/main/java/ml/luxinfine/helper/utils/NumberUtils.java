/*
 * Clamping that sends NaN and anything at or below min to min, plain two-way max and min, and
 * thousands grouping that ignores the default locale.
 */
package ml.luxinfine.helper.utils;

import java.util.Locale;

public class NumberUtils {

    /** NaN gives min. */
    public static double clamp(double value, double min, double max) {
        // Written as !(value > min) because every comparison with NaN is false, so NaN falls to
        // min; value 5 with range 0..3 gives 3.
        return !(value > min) ? min : value > max ? max : value;
    }

    public static float clamp(float value, float min, float max) {
        return !(value > min) ? min : value > max ? max : value;
    }

    public static double max(double a, double b) {
        return a > b ? a : b;
    }

    public static double min(double a, double b) {
        return a < b ? a : b;
    }

    /** Digits grouped by thousands, e.g. 16,000. */
    public static String formatInt(int value) {
        return String.format(Locale.ROOT, "%,d", value);
    }
}
