// Stand-in for the host class net.minecraft.client.resources.LanguageManager.
package net.minecraft.client.resources;

public class LanguageManager {
    /**
     * Fixed here; the host returns the selected language.
     */
    private final Language current = new Language("en_US");

    public Language func_135041_c() { return current; }
}
