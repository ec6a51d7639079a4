package team.luxinfine.helper.configrules;

// Strings used by BeforeInvokeInjector, Cuboid, DrawMultilineTipHook, ICustomRendererTile, NEIConfig and ServerPingEvent. Its XOR keys (for ConfigStrings) are 0.
public final class CuboidToStringSeparator {
    public static final String MOD_ID_KEY = "modId";
    public static final String NO_OWNER_METHOD_NAME = "<init>";
    public static final String PLAYERS_LABEL = ", players=";
    public static final String SEPARATOR = " for handler ";
    public static final String TO_STRING_SEPARATOR = ", pos2=";
    public static final String cacheFieldName = "tipLineHandlers";
    public static final String nullTextureMessage = "texture is null";
    public static final char separatorKey = 0;
}
