/*
 * Reads an OBJ model, builds one render info per group with a plain texture, and prints each
 * group's vertex count and buffer contents. It then renders the whole model and prints the GL
 * calls. Last, it binds the plain and an animated texture three times and prints each round's
 * calls.
 */
package example.obj;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.util.Arrays;

import ml.luxinfine.helper.render.ObjRender;
import ml.luxinfine.helper.render.world.ICustomRendererTile.RenderInfo;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;

/** Loads a small OBJ model, builds its buffers, draws it and binds a plain and an animated texture. */
@Mod(modid = "exampleobj", name = "Example OBJ", version = "1")
public class ExampleObjMod {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        ObjRender model = ObjRender.readFrom(new ResourceLocation("exampleobj:models/example.obj"));
        RenderInfo[] infos = model.buildSimpleRenderInfo(new ResourceLocation("exampleobj:textures/plain.png"));
        // infos and groupObjects share one index per group.
        for (int i = 0; i < infos.length; i++)
            System.out.println("[exampleobj] group " + i + ": " + model.groupObjects[i].getVertexCount() + " vertices, buffer "
                    + infos[i].vbo + " = " + Arrays.toString(GL15.bufferData.get(infos[i].vbo)));
        // The calls list is cleared first, so the print shows only what renderAll issued.
        GL11.calls.clear();
        model.renderAll();
        System.out.println("[exampleobj] render: " + GL11.calls);
        // The animated info reuses group 0's buffer with another texture, so only the texture
        // binding differs.
        RenderInfo animated = new RenderInfo(new ResourceLocation("exampleobj:textures/animated.png"), infos[0].vbo);
        for (int i = 0; i < 3; i++) {
            // Clearing each round keeps every print to that round's two binds.
            GL11.calls.clear();
            infos[0].bindTexture();
            animated.bindTexture();
            System.out.println("[exampleobj] bind " + i + ": plain, then animated texture: " + GL11.calls);
        }
    }
}
