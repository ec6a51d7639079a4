/*
 * Constant message parts, kept as separate prefix, middle and suffix pieces, plus bracket marks
 * for paths and a fixed text for an unbound path.
 */
package team.luxinfine.helper.configrules;

// Strings used by ConfigAPI, ConfigSerializerAdapter and LazyConfigValue.
public final class ConfigMessages {
    public static final String LOGGER_UNAVAILABLE = "No config log consumer is set";
    public static final String READ_FAILED_PREFIX = "Could not read ";
    public static final String READ_FAILED_TYPE = " as ";
    /**
     * Empty, so appending it adds no text.
     */
    public static final String READ_FAILED_SUFFIX = "";
    public static final String UNBOUND_PATH = "[unbound]";
    public static final String PATH_PREFIX = "[";
    public static final String PATH_SUFFIX = "]";
    public static final String TYPE_NOT_BOUND = "Lazy config value read before it was bound";
    public static final String LAZY_READ_FAILED = " could not read a value of type ";
    public static final String LAZY_READ_JSON = " from ";
    public static final String LAZY_READ_ERROR = ": ";
    public static final String DEFAULT_READ_FAILED = "Could not read the default value";
    /**
     * A method name rather than message text; it matches the get named in
     * GENERIC_TYPE_LOOKUP_FAILED.
     */
    public static final String GET_METHOD_NAME = "get";
    public static final String GENERIC_TYPE_LOOKUP_FAILED = "Could not find the generic type of LazyConfigValue.get";
    public static final String UNRESOLVED_TYPE_PREFIX = "The value type of ";
    public static final String UNRESOLVED_TYPE_SUFFIX = " could not be resolved";
}
