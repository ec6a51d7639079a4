// Stand-in for the host class net.minecraft.client.resources.SimpleResource.
package net.minecraft.client.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.resources.data.AnimationMetadataSection;
import net.minecraft.client.resources.data.IMetadataSection;

public class SimpleResource implements IResource {
    private final URL url;
    private final URL metadata;

    public SimpleResource(URL url, URL metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    /**
     * Each call opens a fresh stream; Minecraft returns one stream fixed at construction.
     */
    @Override public InputStream func_110527_b() throws IOException { return url.openStream(); }
    @Override public boolean func_110528_c() { return metadata != null; }

    /** Only the "animation" section is known. */
    @Override
    public IMetadataSection func_110526_a(String section) {
        if (metadata == null) return null;
        try (Reader reader = new InputStreamReader(metadata.openStream(), StandardCharsets.UTF_8)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject(section);
            // Other sections give null, unlike Minecraft's serializer.
            return json != null && "animation".equals(section) ? new AnimationMetadataSection(json) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
