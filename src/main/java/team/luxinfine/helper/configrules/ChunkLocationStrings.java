package team.luxinfine.helper.configrules;

// Strings used by ChunkLocation, GuiButton, GuiFluidTank, GuiProgressBar, HookContextImpl, MsgUtils and NEIConfig.
public final class ChunkLocationStrings {
    public static final String CHAT_LINES_DEV_NAME = "chatLines";
    public static final String FLUID_NAME_SEPARATOR = " mB ";
    public static final String INVALID_SIZE_PREFIX = "Invalid size: ";
    public static final String NO_REDIRECT_MESSAGE = "No redirected value";
    public static final String NULL_TEXT = "null";
    public static final String PROGRESS_PROVIDER_NULL_MESSAGE = "progress provider is null";
    public static final String TO_STRING_PREFIX = "ChunkLocation{x=";
    public static final String UNKNOWN = "unknown";
}
