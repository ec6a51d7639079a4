package team.luxinfine.helper.configrules;

// Strings used by TranslationOverrides.
public final class ReflectionFieldNames {
    public static final String LANGUAGE_REGISTRY_FIELD = "modLanguageData";
}
