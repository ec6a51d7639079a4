/*
 * Client-side drawing helpers for GUI screens: textured quads and text under a temporary scale,
 * fluid tanks filled in proportion to an amount, and tooltip boxes. Drawing goes through the
 * Tessellator or the open GuiScreen. Overloads without a z level take it from the current screen
 * through getCurrentZLevel. Tank rendering binds the block texture atlas, tints with the fluid
 * colour, tiles the fluid icon with drawRepeated and then resets the colour to white.
 */
package ml.luxinfine.helper.utils;

import static org.lwjgl.opengl.GL11.glColor4f;
import static org.lwjgl.opengl.GL11.glPopMatrix;
import static org.lwjgl.opengl.GL11.glPushMatrix;
import static org.lwjgl.opengl.GL11.glScalef;

import java.util.List;
import java.util.Optional;

import ml.luxinfine.helper.guis.ProgressBarDirection;
import ml.luxinfine.helper.render.tooltips.ClientTooltipComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import team.luxinfine.helper.configrules.GuiStrings;
import team.luxinfine.helper.configrules.TooltipRenderer;

public class GuiUtils {

    public static final ResourceLocation ICONS = new ResourceLocation(GuiStrings.ICONS_TEXTURE);

    public static Optional<GuiScreen> getPlayerGUI(){
        // Empty when no screen is open.
        return Optional.ofNullable(Minecraft.func_71410_x().field_71462_r);
    }

    public static float getCurrentZLevel(){
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        // Falls back to 0 when no screen is open, so the overloads that read it can still draw.
        return screen == null ? 0f : screen.field_73735_i;
    }

    public static void drawTooltips(ItemStack stack,
                                    List<ClientTooltipComponent> components,
                                    FontRenderer font, int posX, int posY,
                                    int screenBoundsWidth)
    {
        TooltipRenderer.render(stack, font, components, posX, posY, screenBoundsWidth);
    }

    public static void drawTextureScaled(double x, double y, float u, float v, float width, float height, float scale) {
        drawTextureScaled(x, y, u, v, width, height, scale, getCurrentZLevel());
    }

    // UVs are given in pixels of a 256x256 texture
    public static void drawTextureScaled(double x, double y, float u, float v, float width, float height, float scale, float zLevel){
        // The push and pop around the scale keep it from affecting anything drawn afterwards.
        glPushMatrix();
        glScalef(scale, scale, 1f);
        // Position is divided by scale because glScalef multiplies it back. With scale 0.5, x =
        // 100 becomes 200 and lands at 100 on screen, while width and height come out at half
        // size.
        x /= scale;
        y /= scale;
        Tessellator tes = Tessellator.field_78398_a;
        tes.func_78382_b();
        // Vertices go bottom-left, bottom-right, top-right, top-left, each paired with the
        // matching UV corner.
        tes.func_78374_a(x, y + height, zLevel, u * 0.00390625F, (v+height) * 0.00390625F);
        tes.func_78374_a(x + width, y + height, zLevel, (u + width) * 0.00390625F, (v + height) * 0.00390625F);
        tes.func_78374_a(x + width, y, zLevel, (u + width) * 0.00390625F, v * 0.00390625F);
        tes.func_78374_a(x, y, zLevel, u * 0.00390625F, v * 0.00390625F);
        tes.func_78381_a();
        glPopMatrix();
    }

    public static void drawTextScaled(String text, int x, int y, int color, float scaleX, float scaleY, boolean dropsShadow){
        glPushMatrix();
        glScalef(scaleX, scaleY, 1f);
        // Coordinates are divided by the scale factors for the same reason as in
        // drawTextureScaled, and then truncated to int.
        Minecraft.func_71410_x().field_71466_p.func_85187_a(text, (int)(x / scaleX), (int)(y / scaleY), color, dropsShadow);
        glPopMatrix();
    }

    public static void renderGuiTank(int x, int y, int width, int height, int maxHeight, Fluid fluid, int amount) {
        if (fluid == null || amount <= 0 || maxHeight <= 0) return;
        IIcon fluidIcon = fluid.getStillIcon();
        if (fluidIcon == null) {
            fluidIcon = fluid.getIcon();
            if (fluidIcon == null) return;
        }
        // The filled height is amount / maxHeight of the tank height, clamped to [0, height]. For
        // example, height 50, amount 500 and maxHeight 1000 give 25 pixels; amount 2000 would be
        // capped at 50.
        double scaledAmount = NumberUtils.max(height * ((double) amount / (float) maxHeight), 0.0);
        scaledAmount = NumberUtils.min(scaledAmount, height);
        // Because amount and maxHeight are already positive here, only a zero or negative height
        // leaves nothing to draw.
        if (scaledAmount > 0) {
            TextureManager renderEngine = Minecraft.func_71410_x().field_71446_o;
            // Binds TextureMap.field_110575_b so that the fluid icon's UVs index the texture they
            // belong to.
            renderEngine.func_110577_a(TextureMap.field_110575_b);
            // Splits the fluid's packed colour into red (bits 16-23), green (8-15) and blue (0-7)
            // as 0-1 floats, with alpha forced to 1.
            glColor4f((fluid.getColor() >> 16 & 0xFF) / 255.0F, (fluid.getColor() >> 8 & 0xFF) / 255.0F, (fluid.getColor() & 0xFF) / 255.0F, 1.0F);
            // The fill starts scaledAmount above the bottom edge, so the tank fills from the
            // bottom up.
            drawRepeated(fluidIcon, x, (double) y + height - scaledAmount, width, scaledAmount);
            // Resets the tint so later draws are not coloured by the fluid.
            glColor4f(1, 1, 1, 1);
        }
    }

    public static void renderGuiTank(int posX, int posY, int width, int height, int maxHeight, Fluid fluid, int amount, ProgressBarDirection direction){
        renderGuiTank(posX, posY, width, height, maxHeight, fluid, amount, getCurrentZLevel(), direction);
    }

    public static void renderGuiTank(int posX, int posY, int width, int height, int maxHeight, Fluid fluid, int amount, float zLevel, ProgressBarDirection direction) {
        if (fluid == null || amount <= 0 || maxHeight <= 0) return;
        IIcon fluidIcon = fluid.getStillIcon();
        if (fluidIcon == null) {
            fluidIcon = fluid.getIcon();
            if (fluidIcon == null) return;
        }
        // The fill is a 0-1 fraction here, so an amount above maxHeight simply fills the whole
        // tank.
        float scaledAmount = NumberUtils.clamp((float) amount / (float) maxHeight, 0f, 1f);
        int o = direction.ordinal();
        // Ordinals above 3 invert the fraction and fold back to 0-3. For example, ordinal 5 with
        // fraction 0.3 becomes 0.7 on direction 1.
        if(o > 3){
            scaledAmount = 1 - scaledAmount;
            o = o % 4;
        }
        // Even directions scale along the width and odd ones along the height. For example,
        // direction 1 with fraction 0.7 and height 40 gives 28 pixels.
        scaledAmount *= o % 2 == 0 ? width : height;
        TextureManager renderEngine = Minecraft.func_71410_x().field_71446_o;
        renderEngine.func_110577_a(TextureMap.field_110575_b);
        glColor4f((fluid.getColor() >> 16 & 0xFF) / 255.0F, (fluid.getColor() >> 8 & 0xFF) / 255.0F, (fluid.getColor() & 0xFF) / 255.0F, 1.0F);
        // Case 0 grows from the left edge, 1 from the top, 2 from the right and 3 from the bottom.
        switch(o){
            case 3:
                drawRepeated(fluidIcon, posX, posY + height - scaledAmount, width, scaledAmount, zLevel);
                break;
            case 2:
                drawRepeated(fluidIcon, posX + width - scaledAmount, posY, scaledAmount, height, zLevel);
                break;
            case 1:
                drawRepeated(fluidIcon, posX, posY, width, scaledAmount, zLevel);
                break;
            case 0:
                drawRepeated(fluidIcon, posX, posY, scaledAmount, height, zLevel);
                break;
        }
        glColor4f(1, 1, 1, 1);
    }

    public static void renderGuiTank(int x, int y, int width, int height, int maxHeight, FluidStack stack) {
        // A null stack draws nothing.
        if(stack != null) renderGuiTank(x, y, width, height, maxHeight, stack.getFluid(), stack.amount);
    }

    public static void drawRepeated(IIcon icon, double x, double y, double width, double height) {
        drawRepeated(icon, x, y, width, height, getCurrentZLevel());
    }

    /* Tiles the icon over the area in 16x16 pieces, cutting the last row and column */
    public static void drawRepeated(IIcon icon, double x, double y, double width, double height, float zLevel) {
        // UV span of one pixel of the 16-pixel icon. A partial tile takes only as much of the icon
        // as it covers, so it is cropped rather than squashed.
        double uPart = (icon.func_94212_f() - icon.func_94209_e()) / 16.0;
        double vPart = (icon.func_94210_h() - icon.func_94206_g()) / 16.0;
        Tessellator tes = Tessellator.field_78398_a;
        tes.func_78382_b();
        // A zero or negative width or height makes the loops add no quads.
        for(double j = y; j < y + height; j += 16) {
            // For example, a height of 40 gives rows of 16, 16 and 8 pixels. The last row then
            // uses half of the icon's V range.
            double partHeight = Math.min(16, height + y - j);
            double rowY = j + partHeight;
            double minV = icon.func_94206_g() + vPart * partHeight;
            for(double i = x; i < x + width; i += 16) {
                double partWidth = Math.min(16, width + x - i);
                double columnX = i + partWidth;
                double minU = icon.func_94209_e() + uPart * partWidth;

                // Same corner order as drawTextureScaled: bottom-left, bottom-right, top-right,
                // top-left.
                tes.func_78374_a(i, rowY, zLevel, icon.func_94209_e(), minV);
                tes.func_78374_a(columnX, rowY, zLevel, minU, minV);
                tes.func_78374_a(columnX, j, zLevel, minU, icon.func_94206_g());
                tes.func_78374_a(i, j, zLevel, icon.func_94209_e(), icon.func_94206_g());
            }
        }
        // All tiles are drawn in a single Tessellator batch.
        tes.func_78381_a();
    }

    public static void drawTooltipBox(int x, int y, int w, int h){
        int c1 = 0xf0100010, c2 = 0x505000ff, c3 = 0x5028007f;
        // These five rectangles in c1 fill the background and the outer edges, leaving the four
        // corner pixels out.
        drawGradientRect(x + 1, y, w - 1, 1, c1, c1);
        drawGradientRect(x + 1, y + h, w - 1, 1, c1, c1);
        drawGradientRect(x + 1, y + 1, w - 1, h - 1, c1, c1);
        drawGradientRect(x, y + 1, 1, h - 1, c1, c1);
        drawGradientRect(x + w, y + 1, 1, h - 1, c1, c1);
        // The inner border: the side lines fade vertically from c2 to c3, with a c2 line on top
        // and a c3 line on the bottom.
        drawGradientRect(x + 1, y + 2, 1, h - 3, c2, c3);
        drawGradientRect(x + w - 1, y + 2, 1, h - 3, c2, c3);
        drawGradientRect(x + 1, y + 1, w - 1, 1, c2, c2);
        drawGradientRect(x + 1, y + h - 1, w - 1, 1, c3, c3);
    }

    public static void drawGradientRect(int x, int y, int w, int h, int startColor, int endColor) {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        // Width and height are turned into corner coordinates. Nothing is drawn when no screen is
        // open.
        if(screen != null) screen.func_73733_a(x, y, x + w, y + h, startColor, endColor);
    }


}
