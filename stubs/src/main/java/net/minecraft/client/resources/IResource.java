// Stand-in for the host interface net.minecraft.client.resources.IResource.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.resources.data.IMetadataSection;

public interface IResource {
    InputStream func_110527_b() throws IOException;
    /** Whether a .mcmeta file sits beside the resource. */
    boolean func_110528_c();
    /** The named section of the .mcmeta file, or null. */
    IMetadataSection func_110526_a(String section);
}
