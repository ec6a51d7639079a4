/*
 * Holds the logger name, default language, formatting-code patterns, reflective field names and
 * two fixed texts.
 */
package team.luxinfine.helper.configrules;

// Strings used by FluidUtils, GuiLabel, LogHolder, LogUtils, MessageBuilder, MsgUtils, PlayerUtils and TranslationOverrides.
public final class MessageStrings {
    public static final String LOGGER_NAME = "LuxinfineHelper";
    public static final String DEFAULT_LANGUAGE = "en_US";
    /**
     * Matches a section sign and one formatting character, case-insensitively: 0-9, a-f, k-o or r,
     * the same set COLOR_CODE_CHARS spells out in both cases.
     */
    public static final String COLOR_CODE_REGEX = "(?i)\u00a7[0-9A-FK-OR]";
    public static final String COLOR_CODE_CHARS = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    public static final String CHAT_LINES_FIELD = "chatLines";
    /**
     * Each field_ name is the runtime counterpart of the readable name just above it.
     */
    public static final String CHAT_LINES_SRG_FIELD = "field_146252_h";
    public static final String LANGUAGE_LIST_FIELD = "languageList";
    public static final String LANGUAGE_LIST_SRG_FIELD = "field_74816_c";
    public static final String MOD_LANGUAGE_DATA_FIELD = "modLanguageData";
    public static final String NULL_TEXT = "null";
    public static final String EMPTY_TEXT = "";
}
