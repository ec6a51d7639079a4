// Stand-in for the host class net.minecraft.client.resources.SimpleReloadableResourceManager.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.net.URL;

import net.minecraft.util.ResourceLocation;

/** Reads assets/<domain>/<path> through the context class loader. */
public class SimpleReloadableResourceManager implements IResourceManager {
    @Override
    public IResource func_110536_a(ResourceLocation location) throws FileNotFoundException {
        // Any domain resolves here; Minecraft throws FileNotFoundException for a domain no pack
        // provides.
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = getClass().getClassLoader();
        URL url = loader.getResource(path);
        if (url == null) throw new FileNotFoundException(path);
        return new SimpleResource(url, loader.getResource(path + ".mcmeta"));
    }
}
