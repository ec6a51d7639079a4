package team.luxinfine.helper.configrules;

// Strings used by ConfigSerializerAdapter.
public final class DeserializeTypeLabels {
    public static final String TYPE_LABEL = " as ";
}
