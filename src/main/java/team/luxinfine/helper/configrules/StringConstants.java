package team.luxinfine.helper.configrules;

// Strings used by EntityLocation, MessageBuilder, MsgUtils, NEIConfig, PlayerUtils, TileEnergyHandler and TranslationOverrides.
public final class StringConstants {
    public static final String DEFAULT_LANGUAGE = "en_US";
    public static final String MOD_REQUIRED_KEY = "modRequired";
    public static final String inputTierKey = "inputTier";
    public static final String readOnlyMessage = "Location is read-only";
    public static final String textEntry12 = "en_US";
}
