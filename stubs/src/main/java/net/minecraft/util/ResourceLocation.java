// Stand-in for the host class: "domain:path" (the domain defaults to "minecraft").
package net.minecraft.util;

public class ResourceLocation {
    private final String domain, path;

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        // Unlike the game's class, the domain is not lowercased, so "Mod:x" and "mod:x" differ.
        domain = i < 1 ? "minecraft" : location.substring(0, i);
        path = location.substring(i + 1);
    }

    public String func_110624_b() {
        return domain;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && domain.equals(((ResourceLocation) o).domain) && path.equals(((ResourceLocation) o).path);
    }

    @Override
    public int hashCode() {
        return 31 * domain.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return domain + ':' + path;
    }
}
