package team.luxinfine.helper.configrules;

// Strings used by LazyConfigValue, NEIConfig and ObjRender.
public final class ObjLoadMessages {
    public static final String GENERIC_METHOD_NAME = "get";
    public static final String HANDLER_ID_KEY = "handler";
    public static final String MOD_NAME_KEY = "modName";
    public static final String errorSuffix = " (file not found)";
}
