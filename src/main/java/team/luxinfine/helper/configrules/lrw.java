package team.luxinfine.helper.configrules;

// Strings used by BlockConfigRule.
public final class lrw {
    public static final String px_z = "Unknown block '";
}
