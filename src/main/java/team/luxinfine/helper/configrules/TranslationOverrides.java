/*
 * Builds per-language StringTranslate instances so that code can run with StatCollector
 * translating into a chosen language. createTranslate layers the mod language data from
 * LanguageRegistry: the default language first, then the requested language over it, then any
 * still-missing key copied from the startup translator. Results are cached per language code.
 * withTranslation swaps the global translator for the length of one supplier call.
 */
package team.luxinfine.helper.configrules;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Supplier;

import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.ReflectionUtils;
import ml.luxinfine.helper.utils.objects.FieldAccessor;

import net.minecraft.util.StatCollector;
import net.minecraft.util.StringTranslate;

public final class TranslationOverrides {
    /**
     * Read by reflection from a private LanguageRegistry field; its values are used as Properties
     * keyed by language code.
     */
    public static final Map languageOverrides = ReflectionHelper.getPrivateValue(LanguageRegistry.class, LanguageRegistry.instance(), MessageStrings.MOD_LANGUAGE_DATA_FIELD);
    public static final Map<String, StringTranslate> translationCache = new HashMap<>();
    public static final FieldAccessor translateMapAccessor = ReflectionUtils.generateFieldAccessor(StringTranslate.class, ASMUtils.isDevEnvironment() ? MessageStrings.LANGUAGE_LIST_FIELD : MessageStrings.LANGUAGE_LIST_SRG_FIELD);
    /**
     * Captures the translator present when this class loads, and fallback keys are read from it
     * even after StatCollector's field has been swapped.
     */
    public static final StringTranslate defaultTranslate = StatCollector.field_74839_a;

    @SuppressWarnings({"rawtypes"})
    public static Object withTranslation(String lang, Supplier supplier) {
        StringTranslate oldTranslate = StatCollector.field_74839_a;
        try {
            // The swap affects every StatCollector lookup, and the finally block restores the
            // previous translator even if the supplier throws.
            StatCollector.field_74839_a = createTranslate(lang);
            return supplier.get();
        } finally {
            StatCollector.field_74839_a = oldTranslate;
        }
    }

    public static StringTranslate createTranslate(String lang) {
        // A cached translator is reused as built, so overrides registered after a language's first
        // use are not picked up.
        return translationCache.computeIfAbsent(lang, language -> {
            StringTranslate translate = new StringTranslate();
            Map map = (Map) translateMapAccessor.get(translate);
            map.clear();
            Properties properties = (Properties) languageOverrides.get(MessageStrings.DEFAULT_LANGUAGE);
            if(properties != null) properties.forEach((key, value) -> map.put((String) key, (String) value));
            properties = (Properties) languageOverrides.get(language);
            if(properties != null) properties.forEach((key, value) -> map.put((String) key, (String) value));
            ((Map) translateMapAccessor.get(defaultTranslate)).forEach(map::putIfAbsent);
            return translate;
        });
    }
}
