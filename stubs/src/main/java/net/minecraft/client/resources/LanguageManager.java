// Stand-in for the host class net.minecraft.client.resources.LanguageManager.
package net.minecraft.client.resources;

public class LanguageManager {
    private Language current = new Language("en_US");

    public Language func_135041_c() { return current; }

    public void func_135045_a(Language language) { current = language; }
}
