package team.luxinfine.helper.configrules;

/**
 * IC2 tiers without IC2: up to 8 EU/t is tier 0, and each tier carries four times more (32 EU/t is 1,
 * 128 is 2, 512 is 3, 2048 is 4).
 */
public final class EnergyTiers {
    public static int tierFromEU(double eu) {
        int tier = 0;
        // 33 EU passes 8 and 32 but not 128, so it is tier 2. Exactly 32 stays tier 1. Zero,
        // negatives and NaN give 0.
        for(double max = 8; eu > max; max *= 4) tier++;
        return tier;
    }
}
