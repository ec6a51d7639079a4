// Stand-in for the host class: a translation table, filled from the en_US files LanguageRegistry reads.
package net.minecraft.util;

import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.Properties;

public class StringTranslate {
    /** languageList (found by name through reflection) */
    private Map<String, String> field_74816_c = new HashMap<>();

    public StringTranslate() {
        Properties en = LanguageRegistry.instance().modLanguageData.get("en_US");
        if (en != null) for (String key : en.stringPropertyNames()) field_74816_c.put(key, en.getProperty(key));
    }

    /** translateKey: the text, or the key itself when it has none. */
    public String func_74805_b(String key) {
        return field_74816_c.getOrDefault(key, key);
    }

    /** translateKeyFormat */
    public String func_74803_a(String key, Object... args) {
        String s = func_74805_b(key);
        try {
            return String.format(s, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }
}
