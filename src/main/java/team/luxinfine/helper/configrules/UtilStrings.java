package team.luxinfine.helper.configrules;

// Strings used by DataUtils, LazyValue and PlayerUtils.
public final class UtilStrings {
    public static final String UUID_LEAST_KEY = "uuidLeast";
    public static final String UUID_MOST_KEY = "uuidMost";
    /**
     * Hours, then minutes and seconds padded to two digits, e.g. 1:05:09.
     */
    public static final String TIME_FORMAT = "%d:%02d:%02d";
    public static final String SUPPLIER_NULL = "supplier is null";
}
