// Stand-in for the host class: translation through the current StringTranslate.
package net.minecraft.util;

public class StatCollector {
    public static StringTranslate field_74839_a = new StringTranslate();

    /** translateToLocal */
    public static String func_74838_a(String key) {
        return field_74839_a.func_74805_b(key);
    }

    /** translateToLocalFormatted */
    public static String func_74837_a(String key, Object... args) {
        return field_74839_a.func_74803_a(key, args);
    }
}
