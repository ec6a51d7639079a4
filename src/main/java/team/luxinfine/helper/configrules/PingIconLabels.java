package team.luxinfine.helper.configrules;

// Strings used by ServerPingEvent and TileEnergyHandler.
public final class PingIconLabels {
    public static final String ICON_LABEL = ", icon=";
    public static final String maxEnergyKey = "maxEnergy";
    public static final String outputTierKey = "outputTier";
}
