package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable and ItemStackConfigRule.
public final class mu445u43d {
    public static final String _t_mt_ = "ItemStack has no item: ";
    public static final String _уe_w_ = ", sort index ";
    public static final String gу_у = "Loaded core mods";
}
