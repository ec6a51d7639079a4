package team.luxinfine.helper.configrules;

// Strings used by BlockConfigRule.
public final class lu43dq {
    public static final String y_pw = "minecraft:air";
}
