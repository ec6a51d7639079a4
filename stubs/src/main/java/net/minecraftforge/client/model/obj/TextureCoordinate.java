// Stand-in for the host class: an OBJ texture coordinate.
package net.minecraftforge.client.model.obj;

public class TextureCoordinate {
    public float u, v;

    public TextureCoordinate(float u, float v) {
        this.u = u;
        this.v = v;
    }
}
