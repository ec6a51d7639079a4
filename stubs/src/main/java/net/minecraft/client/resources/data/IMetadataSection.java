// Stand-in for the host interface net.minecraft.client.resources.data.IMetadataSection.
package net.minecraft.client.resources.data;

public interface IMetadataSection {
}
