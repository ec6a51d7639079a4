/*
 * Constant strings: the JSON keys of an item stack object and error messages. Most messages end in
 * ': ' or an opening quote, ready for a value to follow.
 */
package team.luxinfine.helper.configrules;

// Strings used by BlockConfigRule and ItemStackConfigRule.
public final class ConfigRuleStrings {
    public static final String BLOCK_NOT_STRING = "Block must be a JSON string: ";
    /**
     * The registry name of the air block.
     */
    public static final String AIR_BLOCK_NAME = "minecraft:air";
    /**
     * With a name between these two, the message reads Unknown block 'name'.
     */
    public static final String UNKNOWN_BLOCK_PREFIX = "Unknown block '";
    public static final String UNKNOWN_BLOCK_SUFFIX = "'";
    /**
     * The four keys an item stack object may hold.
     */
    public static final String ITEM_KEY = "item";
    public static final String DAMAGE_KEY = "damage";
    public static final String COUNT_KEY = "count";
    public static final String NBT_KEY = "nbt";
    public static final String STACK_NOT_OBJECT = "ItemStack must be a JSON object: ";
    public static final String STACK_WITHOUT_ITEM = "ItemStack has no item: ";
    public static final String DAMAGE_NOT_NUMBER = "ItemStack damage is not a number: ";
    public static final String NEGATIVE_DAMAGE = "ItemStack damage is negative: ";
    public static final String COUNT_NOT_NUMBER = "ItemStack count is not a number: ";
    public static final String NBT_PARSE_FAILED = "ItemStack NBT could not be parsed";
}
