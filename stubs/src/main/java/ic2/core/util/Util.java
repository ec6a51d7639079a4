// Stand-in for IC2's Util.
package ic2.core.util;

public final class Util
{
    /** Equal within a small tolerance, as EU sums pick up rounding errors. */
    public static boolean isSimilar(double a, double b)
    {
        return Math.abs(a - b) < 1.0E-5;
    }
}
