/*
 * Holds exception messages, labels and separators for the GUI widgets, plus a relative texture
 * path.
 */
package team.luxinfine.helper.configrules;

// Strings used by GuiButton, GuiFluidTank, GuiProgressBar and GuiUtils.
public final class GuiStrings {
    /**
     * INVALID_SIZE_PREFIX and SIZE_SEPARATOR can join a width and height into text like "Invalid
     * size: 16x-2".
     */
    public static final String INVALID_SIZE_PREFIX = "Invalid size: ";
    public static final String SIZE_SEPARATOR = "x";
    public static final String UNKNOWN_STATE_PREFIX = "Unknown button state: ";
    public static final String TEXTURE_NULL = "texture is null";
    public static final String PROGRESS_PROVIDER_NULL = "progress provider is null";
    public static final String NEGATIVE_TEXTURE_POS = "Texture position must not be negative";
    public static final String NEGATIVE_TEXTURE_SIZE = "Texture size must not be negative";
    public static final String DIRECTION_NULL = "direction is null";
    public static final String TANK_NULL = "tank is null";
    /**
     * These pieces carry their own spaces, so values concatenate directly; AMOUNT_SEPARATOR
     * repeats the one in EnergyStrings but is a separate constant, and editing one leaves the
     * other unchanged.
     */
    public static final String EMPTY_TANK_PREFIX = "Empty, capacity ";
    public static final String AMOUNT_SEPARATOR = " / ";
    public static final String FLUID_NAME_SEPARATOR = " mB ";
    public static final String TANK_WITHOUT_BAR_TEXTURE = "A fluid tank has no bar texture";
    public static final String TANK_WITHOUT_PROGRESS_PROVIDER = "A fluid tank has no progress provider";
    public static final String ICONS_TEXTURE = "textures/gui/icons.png";
}
