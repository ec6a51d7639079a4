package team.luxinfine.helper.configrules;

// Strings used by FieldCreatorImpl and ThrowInjectorFuzzy.
public final class ToStringLabels {
    public static final String INTERFACE_LABEL = "FieldCreator{interface=";
    public static final String SKIPPED_DESC_PREFIX = "Lml/luxinfine/hooks/api/";
}
