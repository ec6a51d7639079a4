package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable and ItemStackConfigRule.
public final class ihu43e {
    public static final String __frg_ = "name";
    public static final String _сxa = "ItemStack must be a JSON object: ";
}
