package team.luxinfine.helper.configrules;

// Strings used by MsgUtils.
public final class FormatRegex {
    public static final String FORMATTING_REGEX = "(?i)\u00a7[0-9A-FK-OR]";
}
