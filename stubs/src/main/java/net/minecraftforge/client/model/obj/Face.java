// Stand-in for the host class: an OBJ face, one normal and one texture coordinate per vertex.
package net.minecraftforge.client.model.obj;

public class Face {
    public Vertex[] vertices;
    public Vertex[] vertexNormals;
    public TextureCoordinate[] textureCoordinates;
}
