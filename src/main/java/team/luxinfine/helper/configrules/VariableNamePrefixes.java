package team.luxinfine.helper.configrules;

// Strings used by CustomStackList.
public final class VariableNamePrefixes {
    public static final String DEFAULT_TAG = "";
}
