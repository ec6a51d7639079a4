/*
 * Constant strings for a crash report section that lists core mods. They hold the names of fields
 * to read from the core mod manager and its plugin wrapper class, along with the text pieces
 * around each entry.
 */
package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable.
public final class CoreModStrings {
    public static final String SECTION_NAME = "Loaded core mods";
    public static final String LOAD_PLUGINS_FIELD = "loadPlugins";
    public static final String LIST_READ_FAILED = "Could not read the core mod list";
    /**
     * A binary name with $, the form Class.forName takes for a nested class.
     */
    public static final String PLUGIN_WRAPPER_CLASS = "cpw.mods.fml.relauncher.CoreModManager$FMLPluginWrapper";
    public static final String WRAPPER_LOAD_FAILED = "Could not load the core mod wrapper class";
    public static final String COUNT_SUFFIX = " core mods:";
    /**
     * Each entry begins on a new line indented by a tab; ENTRY_END adds nothing after it.
     */
    public static final String ENTRY_START = "\n\t";
    public static final String NAME_FIELD = "name";
    public static final String INSTANCE_PREFIX = " (";
    public static final String INSTANCE_FIELD = "coreModInstance";
    public static final String SORT_INDEX_PREFIX = ", sort index ";
    public static final String SORT_INDEX_FIELD = "sortIndex";
    public static final String SORT_INDEX_SUFFIX = ")";
    public static final String LOCATION_FIELD = "location";
    public static final String FILE_PREFIX = " [";
    public static final String FILE_SUFFIX = "]";
    public static final String ENTRY_END = "";
}
