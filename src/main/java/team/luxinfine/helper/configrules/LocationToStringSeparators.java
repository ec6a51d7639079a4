package team.luxinfine.helper.configrules;

// Strings used by EntityLocation and TranslationOverrides.
public final class LocationToStringSeparators {
    public static final String TRANSLATE_MAP_OBF_NAME = "field_74816_c";
    public static final String xSeparator = ", x=";
}
