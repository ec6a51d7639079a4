// Stand-in for the host class: the world render pass being drawn.
package net.minecraftforge.client;

public class MinecraftForgeClient {
    /** -1 outside world rendering, 0 opaque pass, 1 translucent pass; set by the renderer. */
    public static int renderPass = -1;

    public static int getRenderPass() {
        return renderPass;
    }
}
