package team.luxinfine.helper.configrules;

// Strings used by FieldCreatorImpl, GuiButton, LazyConfigValue and NEIConfig.
public final class FieldSeparators {
    public static final String ANNOTATION_KEY = "requiredMods";
    public static final String ERROR_PART = ": ";
    public static final String INDEX_LABEL = ", index=";
    public static final String INVALID_STATE_PREFIX = "Unknown button state: ";
}
