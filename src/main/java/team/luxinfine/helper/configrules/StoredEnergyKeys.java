package team.luxinfine.helper.configrules;

// Strings used by TileEnergyHandler.
public final class StoredEnergyKeys {
    public static final String storedEnergyKey = "storedEnergy";
}
