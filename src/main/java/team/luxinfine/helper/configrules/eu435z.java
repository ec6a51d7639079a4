package team.luxinfine.helper.configrules;

// Strings used by ItemStackConfigRule.
public final class eu435z {
    public static final String __ciс_ = "damage";
}
