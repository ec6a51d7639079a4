package team.luxinfine.helper.configrules;

// Strings used by ChunkLocation, EntityLocation, ICustomRendererTile, LazyValue, Location, NEIConfig and TileEnergyHandler.
public final class NbtKeysDim {
    public static final String DIM_KEY = "dim";
    public static final String ITEM_NOT_FOUND = ": item not found";
    public static final String dimKey = "dim";
    public static final String inputTierLabel = "luxinfinehelper.energy.inputTier";
    public static final String invalidVboPrefix = "Invalid VBO id: ";
    public static final String nullMessage = "supplier is null";
}
