package team.luxinfine.helper.configrules;

// Strings used by ConfigSerializerAdapter.
public final class DeserializeMessages {
    public static final String FAILED_PREFIX = "Could not read ";
}
