package team.luxinfine.helper.configrules;

// Strings used by ItemStackConfigRule.
public final class ogu441 {
    public static final String _et_х_ = "ItemStack damage is not a number: ";
}
