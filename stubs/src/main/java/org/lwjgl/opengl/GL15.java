// Stand-in for the LWJGL class: vertex buffers kept as float arrays, no GL.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

public class GL15 {
    public static final int GL_ARRAY_BUFFER = 0x8892, GL_STATIC_DRAW = 0x88E4;

    /** Data uploaded to each buffer id. */
    public static final Map<Integer, float[]> bufferData = new HashMap<>();
    public static int lastBufferId, boundBuffer;

    /** Ids start at 1. */
    public static int glGenBuffers() {
        GL11.record("glGenBuffers");
        return ++lastBufferId;
    }

    public static void glBindBuffer(int target, int buffer) {
        // One binding for every target here; GL keeps one per target.
        boundBuffer = buffer;
        GL11.record("glBindBuffer", target, buffer);
    }

    /** Copies the floats between position and limit into the bound buffer. */
    public static void glBufferData(int target, FloatBuffer data, int usage) {
        float[] f = new float[data.remaining()];
        data.duplicate().get(f);
        bufferData.put(boundBuffer, f);
        GL11.record("glBufferData", target, f.length, usage);
    }
}
