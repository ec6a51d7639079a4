package team.luxinfine.helper.configrules;

// Strings used by BlockConfigRule, CoreModCrashCallable and ItemStackConfigRule.
public final class u441wu43e {
    public static final String _c_sh_ = "nbt";
    public static final String g_хv = "Block must be a JSON string: ";
    public static final String hp_н = ")";
}
