// Stand-in for the host class net.minecraft.client.renderer.Tessellator.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** Records vertices instead of drawing them. */
public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    /** One entry per func_78381_a call: its vertices as {x, y, z, u, v, r, g, b, a}. */
    public final List<List<double[]>> batches = new ArrayList<>();
    private List<double[]> vertices;
    private double u, v;
    private float r = 1, g = 1, b = 1, a = 1;

    /** Starts a batch of quads. */
    public void func_78382_b() {
        if (vertices != null) throw new IllegalStateException("Already tesselating");
        vertices = new ArrayList<>();
    }

    /** Ends the batch; returns its vertex count. */
    public int func_78381_a() {
        if (vertices == null) throw new IllegalStateException("Not tesselating");
        batches.add(vertices);
        int count = vertices.size();
        vertices = null;
        return count;
    }

    /**
     * Kept as given; the host scales to 0-255 and clamps.
     */
    public void func_78369_a(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public void func_78377_a(double x, double y, double z) {
        vertices.add(new double[]{x, y, z, u, v, r, g, b, a});
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        this.u = u;
        this.v = v;
        func_78377_a(x, y, z);
    }
}
