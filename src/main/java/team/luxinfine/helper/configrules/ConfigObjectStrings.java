/*
 * Constant strings: a regex of word characters, dollar signs and dots for class names, an empty
 * default tag, tag brackets, and a stacks key.
 */
package team.luxinfine.helper.configrules;

// Strings used by CustomClass and CustomStackList.
public final class ConfigObjectStrings {
    public static final String CLASS_NAME_PATTERN = "[\\w$.]+";
    public static final String PACKAGE_SEPARATOR = ".";
    public static final String DEFAULT_TAG = "";
    public static final String TAG_PREFIX = "[";
    public static final String TAG_SUFFIX = "] ";
    public static final String STACKS_KEY = "stacks";
}
