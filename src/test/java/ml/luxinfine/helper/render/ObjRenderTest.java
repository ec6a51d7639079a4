/*
 * Tests ObjRender: readFrom parses an OBJ model into groups of triangle faces,
 * buildSimpleRenderInfo turns each group into an interleaved float buffer with its own VBO id, and
 * renderAll draws those buffers through GL11. RenderInfo resolves its texture through the
 * TextureManager, where an animated image becomes an AnimatedTexture whose frame follows GUI
 * ticks. The failure cases check messages built from RenderStrings.
 */
package ml.luxinfine.helper.render;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

import ml.luxinfine.helper.render.world.ICustomRendererTile.RenderInfo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.Face;
import net.minecraftforge.client.model.obj.Vertex;

import org.junit.Test;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;

import team.luxinfine.helper.configrules.*;

public class ObjRenderTest {
    static final ResourceLocation MODEL = new ResourceLocation("exampleobj:models/example.obj"),
            PLAIN = new ResourceLocation("exampleobj:textures/plain.png"), ANIMATED = new ResourceLocation("exampleobj:textures/animated.png");
    TextureManager textures = new Minecraft().field_71446_o;

    static float[] xyz(Vertex v) {
        return new float[]{v.x, v.y, v.z};
    }

    @Test
    public void parsesGroupsIntoTrianglesWithNormalsAndCoordinates() {
        ObjRender obj = ObjRender.readFrom(MODEL);
        // Group 0 comes back as two triangles, named quad here, and group 1 comes back as one
        // triangle.
        assertEquals(2, obj.groupObjects.length);
        Face[] quad = obj.groupObjects[0].faces, triangle = obj.groupObjects[1].faces;
        assertEquals(2, quad.length);
        assertEquals(1, triangle.length);
        // The last corner of the quad's second face sits at (0, 1, 0), with normal (0, 0, 1) and v
        // coordinate 0.
        assertArrayEquals(new float[]{0, 1, 0}, xyz(quad[1].vertices[2]), 0);
        assertArrayEquals(new float[]{0, 0, 1}, xyz(quad[1].vertexNormals[2]), 0);
        assertEquals(0, quad[1].textureCoordinates[2].v, 0);
        assertEquals(1, quad[0].textureCoordinates[0].v, 0);
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(new float[]{0, -1, 0}, xyz(triangle[0].vertexNormals[i]), 0);
            assertEquals(0, triangle[0].textureCoordinates[i].u, 0);
        }
    }

    @Test
    public void buildsInterleavedBuffersAndDrawsThem() {
        ObjRender obj = ObjRender.readFrom(MODEL);
        RenderInfo[] infos = obj.buildSimpleRenderInfo(PLAIN);
        float[] quad = GL15.bufferData.get(infos[0].vbo), triangle = GL15.bufferData.get(infos[1].vbo);
        // Each vertex takes 8 floats, so the quad gives 6 × 8 = 48 and the triangle gives 3 × 8 =
        // 24.
        assertEquals(6 * 8, quad.length);
        assertEquals(3 * 8, triangle.length);
        // Floats 8 to 15 are the quad's second vertex: position (1, 0, 0), then normal (0, 0, 1),
        // then texture coordinates (1, 1).
        assertArrayEquals(new float[]{1, 0, 0, 0, 0, 1, 1, 1}, Arrays.copyOfRange(quad, 8, 16), 0);
        // The recorded calls are cleared first, so only the calls made by renderAll are checked.
        GL11.calls.clear();
        obj.renderAll();
        // Stride 32 is 8 floats of 4 bytes each, and texture coordinates start at byte 24, after 6
        // floats. Mode 4 is GL_TRIANGLES: one draw of 6 vertices and one draw of 3.
        assertTrue(GL11.calls.toString(), GL11.calls.contains("glVertexPointer 3 " + GL11.GL_FLOAT + " 32 0")
                && GL11.calls.contains("glTexCoordPointer 2 " + GL11.GL_FLOAT + " 32 24")
                && GL11.calls.contains("glDrawArrays 4 0 6") && GL11.calls.contains("glDrawArrays 4 0 3"));
    }

    @Test
    public void choosesRegisteredPlainOrAnimatedTexture() {
        // The same location must give the same texture id, whatever the VBO id.
        int plainId = new RenderInfo(PLAIN, 1).getGLTexture();
        assertFalse(textures.func_110581_b(PLAIN) instanceof AnimatedTexture);
        assertEquals(plainId, new RenderInfo(PLAIN, 2).getGLTexture());

        RenderInfo info = new RenderInfo(ANIMATED, 1);
        info.getGLTexture();
        AnimatedTexture texture = (AnimatedTexture) textures.func_110581_b(ANIMATED);
        assertEquals(2, texture.frames.length);
        assertEquals(0xFFFF0000, texture.frames[0][0]);
        // Two lookups after one GUI tick still show frame 0, so extra lookups within a tick don't
        // advance it. Frame 1 shows only after a second tick.
        Minecraft.func_71410_x().field_71456_v.func_73831_a();
        info.getGLTexture();
        info.getGLTexture();
        assertEquals(0, texture.currentFrame());
        Minecraft.func_71410_x().field_71456_v.func_73831_a();
        info.getGLTexture();
        assertEquals(1, texture.currentFrame());

        // VBO id 0 is rejected, and the message is the prefix followed by the id.
        assertEquals(RenderStrings.INVALID_VBO_PREFIX + 0, assertThrows(IllegalArgumentException.class, () -> new RenderInfo(PLAIN, 0)).getMessage());
    }

    @Test
    public void missingResourceAndBadLinesAreReported() {
        Throwable missing = assertThrows(RuntimeException.class, () -> ObjRender.readFrom(new ResourceLocation("exampleobj:models/none.obj")));
        assertEquals(RenderStrings.OBJ_LOAD_FAILED_PREFIX + "exampleobj" + RenderStrings.RESOURCE_SEPARATOR + "models/none.obj" + RenderStrings.FILE_NOT_FOUND_SUFFIX, missing.getMessage());
        assertTrue(missing.getCause() instanceof FileNotFoundException);
        // The face on the second input line names vertices 2 and 3, though only one vertex is
        // declared. The message gives the 1-based line number and the raw text.
        assertEquals("Bad OBJ line 2: f 1 2 3", assertThrows(IOException.class,
                () -> ObjRender.readFrom(new ByteArrayInputStream("v 0 0 0\nf 1 2 3\n".getBytes()))).getMessage());
    }
}
