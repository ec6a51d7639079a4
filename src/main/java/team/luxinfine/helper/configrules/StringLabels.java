package team.luxinfine.helper.configrules;

// Strings used by FieldCreatorImpl, HookContextImpl, ThrowInjector and ThrowInjectorFuzzy.
public final class StringLabels {
    public static final String DESC_MIDDLE = "hooks/";
    public static final String EXCLUDED_LABEL = ", excluded=";
    public static final String NO_CUSTOM_VARS_MESSAGE = "No custom local variables";
    public static final String TRAILING_ARG_DESC_MIDDLE = "hooks/api/";
}
