package team.luxinfine.helper.configrules;

// Strings used by ConfigSerializerAdapter.
public final class DeserializeSuffixes {
    public static final String SUFFIX = "";
}
