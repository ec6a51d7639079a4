package team.luxinfine.helper.configrules;

// Strings used by LazyConfigValue, NEIConfig, ServerPingEvent, ThrowInjector and ThrowInjectorFuzzy.
public final class LoadErrors {
    public static final String DESC_SUFFIX_ERROR = "A throw hook must return void";
    public static final String GENERIC_TYPE_LOOKUP_FAILED = "Could not find the generic type of LazyConfigValue.get";
    public static final String INVALID_THROW_HOOK_DESC = "A throw hook must return void";
    public static final String ITEM_KEY = "itemName";
    public static final String ONLINE_PLAYERS_LABEL = ", online=";
    public static final String Y_SHIFT_KEY = "yShift";
}
