package team.luxinfine.helper.configrules;

// Strings used by BlockConfigRule, CoreModCrashCallable and ItemStackConfigRule.
public final class ou443g {
    public static final String _vr_l_ = "ItemStack damage is negative: ";
    public static final String _нp_g_ = "loadPlugins";
    public static final String l_mc = "'";
}
