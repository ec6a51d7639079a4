package team.luxinfine.helper.configrules;

// Strings used by CustomStackList.
public final class MethodFormats {
    public static final String TAG_PREFIX = "[";
}
