package team.luxinfine.helper.configrules;

// Strings used by ChunkLocation, EntityLocation, GuiEnergyBar, GuiFluidTank, Location, MTUtils, NEIConfig, ThrowInjector and ThrowInjectorFuzzy.
public final class IngredientFields {
    public static final String AMOUNT_SEPARATOR = " / ";
    public static final String ARGS_MISMATCH_PREFIX = "Hook arguments do not match the target: ";
    public static final String ARGS_MISMATCH_START = "Hook arguments do not match the target: ";
    public static final String INGREDIENT_FIELD = "ingredient";
    public static final String VERSION = "1.0";
    public static final String X_KEY = "x";
    public static final String Z_SEPARATOR = ", z=";
    public static final String xKey = "x";
    public static final String zSeparator = ", z=";
}
