package team.luxinfine.helper.configrules;

// Strings used by ConfigAPI, EnergyTooltipHandler, JEIHooks, NEIConfig, ServerPingEvent and TranslationOverrides.
public final class ConfigMessages {
    public static final String ADDRESS_LABEL = "ServerPingEvent{address=";
    public static final String ENERGY_TOOLTIP_KEY = "luxinfinehelper.tooltip.energy";
    public static final String LOGGER_UNAVAILABLE = "No config log consumer is set";
    public static final String MOD_ID = "NotEnoughItems";
    public static final String RECIPES_MOD_ID = "NotEnoughItems";
    public static final String TRANSLATE_MAP_DEV_NAME = "languageList";
}
