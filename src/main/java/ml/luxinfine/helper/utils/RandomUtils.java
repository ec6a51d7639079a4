/*
 * Static random helpers that draw from ThreadLocalRandom, so each thread uses its own generator;
 * only the public rnd field holds a shared java.util.Random.
 */
package ml.luxinfine.helper.utils;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class RandomUtils {

    public static final Random rnd = new Random();

    /**
     * nextFloat lies in [0, 1), so a chance of 1 or more is always true and a negative chance
     * never is.
     */
    public static boolean checkChance(float chance) {
        return ThreadLocalRandom.current().nextFloat() <= chance;
    }

    public static double rand(double origin, double bound) {
        // Bounds may come in either order, so rand(5, 2) draws from 2 to 4. Equal bounds return
        // early because the ranged draw would reject an empty range.
        if (origin == bound) return origin;

        return origin > bound ? ThreadLocalRandom.current().nextDouble(bound, origin) : ThreadLocalRandom.current().nextDouble(origin, bound);
    }

    public static int rand(int origin, int bound) {
        if (origin == bound) return origin;

        return origin > bound ? ThreadLocalRandom.current().nextInt(bound, origin) : ThreadLocalRandom.current().nextInt(origin, bound);
    }

    public static int next(int bound) {
        return ThreadLocalRandom.current().nextInt(bound);
    }

    public static boolean rand() {
        return ThreadLocalRandom.current().nextBoolean();
    }
}
