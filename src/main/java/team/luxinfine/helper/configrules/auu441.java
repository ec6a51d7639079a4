package team.luxinfine.helper.configrules;

// Strings used by ItemStackConfigRule.
public final class auu441 {
    public static final String w_мl = "item";
}
