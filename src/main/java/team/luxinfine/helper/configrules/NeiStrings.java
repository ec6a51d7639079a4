/*
 * Holds the NotEnoughItems mod id, annotation and message keys for handler setup, log and error
 * texts, the mod's name and version, and class, method and field names of the NEI API.
 */
package team.luxinfine.helper.configrules;

// Strings used by HelperMod, JEIHooks, JEIRecipeHandler and NEIConfig.
public final class NeiStrings {
    /**
     * HelperMod checks this id before both NEI steps, so it has to match NEI's mod id exactly.
     */
    public static final String NEI_MOD_ID = "NotEnoughItems";
    public static final String HANDLER_INFO_MESSAGE = "registerHandlerInfo";
    public static final String REQUIRED_MODS_KEY = "requiredMods";
    public static final String HANDLER_KEY = "handler";
    public static final String MOD_ID_KEY = "modId";
    public static final String MOD_NAME_KEY = "modName";
    public static final String UNKNOWN_MOD = "unknown";
    public static final String ITEM_NAME_KEY = "itemName";
    public static final String NBT_INFO_KEY = "nbtInfo";
    public static final String MOD_REQUIRED_KEY = "modRequired";
    public static final String Y_SHIFT_KEY = "yShift";
    public static final String HANDLER_HEIGHT_KEY = "handlerHeight";
    public static final String HANDLER_WIDTH_KEY = "handlerWidth";
    public static final String MAX_RECIPES_KEY = "maxRecipesPerPage";
    public static final String EXCLUDED_MOD_ID_KEY = "excludedModId";
    public static final String IMAGE_RESOURCE_KEY = "imageResource";
    public static final String IMAGE_X_KEY = "imageX";
    public static final String IMAGE_Y_KEY = "imageY";
    public static final String IMAGE_WIDTH_KEY = "imageWidth";
    public static final String IMAGE_HEIGHT_KEY = "imageHeight";
    /**
     * "{}" is a Log4j parameter placeholder, filled by the argument passed with the message.
     */
    public static final String NOT_HANDLER = "{} is not a JEIHandler";
    public static final String LOAD_FAILED = "Could not load NEI handler {}";
    public static final String ADD_CATALYST_METHOD = "addRecipeCatalyst";
    public static final String ITEM_SEPARATOR = ":";
    /**
     * These parts build catalyst errors of the form "Catalyst item X for handler Y" plus one
     * reason: invalid meta, NBT that fails to parse, an unknown item, or a badly shaped name.
     */
    public static final String CATALYST_PREFIX = "Catalyst item ";
    public static final String CATALYST_HANDLER = " for handler ";
    public static final String INVALID_META = ": invalid meta ";
    public static final String NBT_PARSE_FAILED = ": item NBT could not be parsed";
    public static final String ITEM_NOT_FOUND = ": item not found";
    /**
     * The accepted shapes are two or three ":"-separated parts, for example minecraft:wool or
     * minecraft:wool:14.
     */
    public static final String BAD_ITEM_NAME = ": expected modid:name or modid:name:meta, got ";
    public static final String NAME = "LuxinfineHelper";
    public static final String VERSION = "1.0";
    public static final String RECIPES_TOOLTIP_KEY = "luxinfinehelper.recipes";
    public static final String API_CLASS = "codechicken.nei.api.API";
    public static final String ADD_CRAFTER_ALIAS_METHOD = "addCrafterAlias";
    public static final String REMOVE_CRAFTER_ALIAS_METHOD = "removeCrafterAlias";
    public static final String HANDLER_PRIORITIES_FIELD = "handlerPriorities";
    public static final String FLUID_RECIPE_ID = "fluid";
}
