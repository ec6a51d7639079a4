package team.luxinfine.helper.configrules;

// Strings used by ChunkLocation, PlayerUtils, ServerPingEvent and TileEnergyHandler.
public final class ChunkLocationSuffix {
    public static final String DIM_SEPARATOR = ", dim=";
    public static final String MAX_PLAYERS_LABEL = ", max=";
    public static final String PROFILE_ID_LABEL = " (";
    public static final String UUID_LEAST_KEY = "uuidLeast";
    public static final String outputTierLabel = "luxinfinehelper.energy.outputTier";
}
