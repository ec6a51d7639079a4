/*
 * Builds the text of a crash-report section that lists the loaded coremods, with every value read
 * by reflection. It first reads the static plugin list from CoreModManager, then loads the plugin
 * wrapper class by name, and returns a fixed message if either step throws. The output starts with
 * the entry count, then adds one entry per plugin with its name, instance, sort index and, when
 * present, its file name. The section label comes from getLabel.
 */
package team.luxinfine.helper.configrules;

import cpw.mods.fml.common.ICrashCallable;
import cpw.mods.fml.relauncher.CoreModManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public final class CoreModCrashCallable implements ICrashCallable {
    public final CrashReportHandler owner;

    CoreModCrashCallable(CrashReportHandler owner) {
        this.owner = owner;
    }

    public String getLabel() {
        return CoreModStrings.SECTION_NAME;
    }

    @Override
    public String call() {
        // Kept as a raw List because the element type is only known through the wrapper class
        // loaded below.
        List coreModsList;
        try {
            Field loadPluginsField = CoreModManager.class.getDeclaredField(CoreModStrings.LOAD_PLUGINS_FIELD);
            loadPluginsField.setAccessible(true);
            // Passing null works because the field is static; the list is read live, at the time
            // the crash report is built.
            coreModsList = (List) loadPluginsField.get(null);
        } catch (Throwable throwable) {
            return CoreModStrings.LIST_READ_FAILED;
        }

        Class pluginWrapperClass;
        try {
            pluginWrapperClass = Class.forName(CoreModStrings.PLUGIN_WRAPPER_CLASS);
        } catch (Throwable throwable) {
            return CoreModStrings.WRAPPER_LOAD_FAILED;
        }

        StringBuilder coreMods = new StringBuilder();
        // The count goes first, so an empty list produces only the count and its suffix.
        coreMods.append(coreModsList.size()).append(CoreModStrings.COUNT_SUFFIX);

        for (Object plugin : coreModsList) {
            coreMods.append(CoreModStrings.ENTRY_START);
            coreMods.append(ReflectUtils.readField(pluginWrapperClass, plugin, CoreModStrings.NAME_FIELD));
            coreMods.append(CoreModStrings.INSTANCE_PREFIX);
            coreMods.append(ReflectUtils.readField(pluginWrapperClass, plugin, CoreModStrings.INSTANCE_FIELD));
            coreMods.append(CoreModStrings.SORT_INDEX_PREFIX);
            coreMods.append(ReflectUtils.readField(pluginWrapperClass, plugin, CoreModStrings.SORT_INDEX_FIELD));
            coreMods.append(CoreModStrings.SORT_INDEX_SUFFIX);
            Object location = ReflectUtils.readField(pluginWrapperClass, plugin, CoreModStrings.LOCATION_FIELD);
            // The file part is added only for a File; a null or any other location type is left
            // out of the entry.
            if (location instanceof File) {
                File file = (File) location;
                coreMods.append(CoreModStrings.FILE_PREFIX).append(file.getName()).append(CoreModStrings.FILE_SUFFIX);
            }
            coreMods.append(CoreModStrings.ENTRY_END);
        }

        return coreMods.toString();
    }
}
