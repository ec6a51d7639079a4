/*
 * Immutable set of energy-transfer switches and limits that ICEnergyNet passes with each extract
 * or inject call; callers that pass none get HelperConfig.ic2EnergyTransferProps.
 */
package ml.luxinfine.helper.utils.ic_energy;

public final class EnergyTransferProps {

    public final boolean enableWiresMelting;
    public final boolean enableBareWireShock;
    public final float energyBareWireShockRadius;
    public final float energyShockDamageMultiplier;
    public final boolean enableOverEnergyExplosions;
    public final boolean disableAcceptEnergyIfBadTier;
    public final int maxEnergyLvl;

    public EnergyTransferProps() {
        // The defaults turn every switch off, with shock radius 1.5, damage multiplier 0.001 and
        // maxEnergyLvl 4.
        this(false, false, 1.5F, 0.001F, false, false, 4);
    }

    /**
     * Arguments are stored as given, with no range checks, in the same order the fields are
     * declared.
     */
    public EnergyTransferProps (
            boolean enableWiresMelting,
            boolean enableBareWireShock,
            float energyBareWireShockRadius,
            float energyShockDamageMultiplier,
            boolean enableOverEnergyExplosions,
            boolean disableAcceptEnergyIfBadTier,
            int maxEnergyLvl
    ) {
        this.enableWiresMelting = enableWiresMelting;
        this.enableBareWireShock = enableBareWireShock;
        this.energyBareWireShockRadius = energyBareWireShockRadius;
        this.energyShockDamageMultiplier = energyShockDamageMultiplier;
        this.enableOverEnergyExplosions = enableOverEnergyExplosions;
        this.disableAcceptEnergyIfBadTier = disableAcceptEnergyIfBadTier;
        this.maxEnergyLvl = maxEnergyLvl;
    }
}
