/*
 * At init this draws one of each GUI element: a button, a label, a progress bar, a fluid tank and
 * an energy bar. For each it prints the quads recorded on the shared Tessellator and the hover
 * tips, and at the end it prints NEI's multiline tooltip result. print clears the recorded batches
 * after reading them and tooltip clears them before drawing, so each printout covers a single
 * draw.
 */
package example.gui;

import codechicken.lib.gui.GuiDraw;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ml.luxinfine.helper.guis.ElementPosition;
import ml.luxinfine.helper.guis.ProgressBarDirection;
import ml.luxinfine.helper.guis.elements.*;
import ml.luxinfine.helper.tiles.TileEnergyHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.*;

/** Draws GUI elements through the stand-in renderer and prints what was recorded. */
@Mod(modid = "examplegui", name = "Example GUI", version = "1")
public class ExampleGuiMod {
    /**
     * Shared by the progress bar and the energy bar drawn below.
     */
    static final ResourceLocation BARS = new ResourceLocation("examplegui:textures/bars.png");

    /** Draws the element and prints the quads recorded ("x0..x1,y0..y1 uv u,v") and the hover tips. */
    static void print(String what, GuiElementBase element, int mouseX, int mouseY) {
        element.draw(mouseX, mouseY, 0);
        StringBuilder b = new StringBuilder("[examplegui] " + what + ":");
        // Vertices come in groups of four. In each quad, the fourth vertex gives the low x, y and
        // the u, v, and the second gives the high x, y. The bound q + 3 < size skips any trailing
        // incomplete group.
        for (List<double[]> batch : Tessellator.field_78398_a.batches)
            for (int q = 0; q + 3 < batch.size(); q += 4) {
                double[] lo = batch.get(q + 3), hi = batch.get(q + 1);
                b.append(String.format(Locale.ROOT, " [%s..%s,%s..%s uv %.3f,%.3f]", lo[0], hi[0], lo[1], hi[1], lo[3], lo[4]));
            }
        // Cleared so the next print shows only its own element's quads.
        Tessellator.field_78398_a.batches.clear();
        List<String> tips = new ArrayList<>();
        // Tips are asked for at the same mouse position used for the draw.
        element.getHoverInfo(mouseX, mouseY, tips);
        System.out.println(b + " tips " + tips);
    }

    /** Calls NEI's multiline tooltip drawing and tells where its text went and how many quads were drawn. */
    public static String tooltip() {
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        // Both records are cleared first so the result counts only this tooltip's text and quads.
        font.drawn.clear();
        Tessellator.field_78398_a.batches.clear();
        // getTipLineId turns the handler into a line string; placed last in the list, it stands
        // for a 16 by 8 image line.
        String handlerLine = GuiDraw.getTipLineId(new GuiDraw.ITooltipLineHandler() {
            public Dimension getSize() { return new Dimension(16, 8); }
            public void draw(int x, int y) { System.out.println("[examplegui] tooltip image at " + x + "," + y); }
        });
        GuiDraw.drawMultilineTip(font, 50, 30, Arrays.asList("§fIron Ingot", "§7Metal", handlerLine));
        StringBuilder b = new StringBuilder();
        // Each drawn text becomes text@x,y, such as §fIron Ingot@50,30 in TooltipHookTest.
        for (FontRenderer.Drawn d : font.drawn) b.append(d.text).append('@').append(d.x).append(',').append(d.y).append(' ');
        return b + "quads " + Tessellator.field_78398_a.batches.size();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // With arguments 0, 0, 60, 20, the mouse at -5,-5 is off the button and at 10,10 is on it,
        // so only the second print includes the hover tip.
        GuiButton button = new GuiButton(0, 0, 60, 20);
        button.onMouseEvent(b -> System.out.println("[examplegui] button clicked with " + b));
        button.onHoverTipsEvent(list -> list.add("Presses the button"));
        print("button default", button, -5, -5);
        print("button hover", button, 10, 10);
        // Mouse button 0 at 10,10 fires the callback registered above.
        button.onMouseClicked(10, 10, 0);

        new GuiLabel(0, 0).setText(new GuiText("Label", ElementPosition.CENTER, 0xFF404040, false)).drawText(0, 0);
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        // The last text drawn is the label's, so its x shows where CENTER placed it.
        System.out.println("[examplegui] label CENTER at x " + font.drawn.get(font.drawn.size() - 1).x);

        // The supplier gives 0.25 every time it is asked, so a quarter of the bar is shown.
        print("progress 0.25", new GuiProgressBar(0, 0, 0, 0, 24, 16, BARS, () -> 0.25), 0, 0);

        // Water is given a colour and a still icon whose u and v both run from 0 to 1/16.
        FluidRegistry.WATER.setColor(0x3F76E4).setStillIcon(new IIcon() {
            public float func_94209_e() { return 0; }
            public float func_94212_f() { return 1 / 16f; }
            public float func_94206_g() { return 0; }
            public float func_94210_h() { return 1 / 16f; }
        });
        FluidTank tank = new FluidTank(8000);
        tank.setFluid(new FluidStack(FluidRegistry.WATER, 4000));
        // 4000 of 8000 makes the tank half full.
        print("fluid tank half full", new GuiFluidTank(0, 0, 16, 52, tank), 0, 0);

        // This machine only takes energy: its output is 0 and no side provides.
        TileEnergyHandler machine = new TileEnergyHandler() {
            public boolean canAcceptEnergy(ForgeDirection from) { return true; }
            public boolean canProvideEnergy(ForgeDirection from) { return false; }
            public double getMaxEnergy() { return 10000; }
            public double getMaxInput() { return 32; }
            public double getMaxOutput() { return 0; }
        };
        // 7500 of 10000 fills three quarters of the bar, drawn from the bottom up.
        machine.setEnergy(7500);
        print("energy bar", new GuiEnergyBar(0, 0, 24, 0, 8, 40, BARS, machine).setDirection(ProgressBarDirection.DOWN_TO_UP), 0, 0);

        System.out.println("[examplegui] NEI tooltip: " + tooltip());
    }
}
