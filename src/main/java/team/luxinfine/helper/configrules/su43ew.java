package team.luxinfine.helper.configrules;

// Strings used by ItemStackConfigRule.
public final class su43ew {
    public static final String _kуh = "ItemStack NBT could not be parsed";
}
