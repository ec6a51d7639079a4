// Stand-in for the LWJGL class: no GL; every call is recorded so that a caller can read it back.
package org.lwjgl.opengl;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike LWJGL, no GL context is needed and nothing is drawn or checked; enables and binds change
 * no state and only the call strings are kept.
 */
public class GL11 {
    public static final int GL_TRIANGLES = 4, GL_TEXTURE_2D = 0x0DE1, GL_BLEND = 0x0BE2, GL_FLOAT = 0x1406,
            GL_VERTEX_ARRAY = 0x8074, GL_NORMAL_ARRAY = 0x8075, GL_TEXTURE_COORD_ARRAY = 0x8078, GL_RGBA = 0x1908,
            GL_TEXTURE_MIN_FILTER = 0x2801, GL_TEXTURE_MAG_FILTER = 0x2800, GL_NEAREST = 0x2600, GL_SMOOTH = 0x1D01, GL_FLAT = 0x1D00,
            GL_SRC_ALPHA = 0x0302, GL_ONE_MINUS_SRC_ALPHA = 0x0303;

    /** Every call in order, e.g. "glDrawArrays 4 0 6". */
    public static final List<String> calls = new ArrayList<>();
    public static int lastTextureId;

    static void record(String name, Object... args) {
        StringBuilder b = new StringBuilder(name);
        for (Object a : args) b.append(' ').append(a);
        calls.add(b.toString());
    }

    /** Ids start at 1. */
    public static int glGenTextures() {
        record("glGenTextures");
        return ++lastTextureId;
    }

    public static void glBindTexture(int target, int texture) {
        record("glBindTexture", target, texture);
    }

    public static void glEnable(int cap) {
        record("glEnable", cap);
    }

    public static void glDisable(int cap) {
        record("glDisable", cap);
    }

    public static void glEnableClientState(int cap) {
        record("glEnableClientState", cap);
    }

    public static void glDisableClientState(int cap) {
        record("glDisableClientState", cap);
    }

    public static void glVertexPointer(int size, int type, int stride, long offset) {
        record("glVertexPointer", size, type, stride, offset);
    }

    public static void glNormalPointer(int type, int stride, long offset) {
        record("glNormalPointer", type, stride, offset);
    }

    public static void glTexCoordPointer(int size, int type, int stride, long offset) {
        record("glTexCoordPointer", size, type, stride, offset);
    }

    public static void glDrawArrays(int mode, int first, int count) {
        record("glDrawArrays", mode, first, count);
    }

    public static void glColor4f(float r, float g, float b, float a) {
        record("glColor4f", r, g, b, a);
    }

    public static void glPushMatrix() {
        record("glPushMatrix");
    }

    public static void glPopMatrix() {
        record("glPopMatrix");
    }

    public static void glScalef(float x, float y, float z) {
        record("glScalef", x, y, z);
    }

    /**
     * The pixel buffer is neither read nor recorded, unlike GL, which uploads it as the texture
     * image.
     */
    public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, IntBuffer pixels) {
        record("glTexImage2D", target, level, internalFormat, width, height, border, format, type);
    }

    public static void glTexParameteri(int target, int name, int param) {
        record("glTexParameteri", target, name, param);
    }

    public static void glShadeModel(int mode) {
        record("glShadeModel", mode);
    }

    public static void glBlendFunc(int src, int dst) {
        record("glBlendFunc", src, dst);
    }
}
