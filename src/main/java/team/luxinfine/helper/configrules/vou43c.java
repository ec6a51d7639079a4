package team.luxinfine.helper.configrules;

// Strings used by ItemStackConfigRule.
public final class vou43c {
    public static final String _ueн = "ItemStack count is not a number: ";
}
