/*
 * Tests the GUI elements by drawing them and reading back the results: vertex batches, bound
 * textures, GL calls and the text the font drew. setUp empties the batches and GL calls before
 * each test, and quad() reads and clears the single quad a draw left. Cases cover button states
 * and locking, label alignment and hover, progress bar directions, a tiled and tinted fluid tank,
 * an energy bar and tooltip placement near the screen edge.
 */
package ml.luxinfine.helper.guis;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ml.luxinfine.helper.guis.elements.*;
import ml.luxinfine.helper.render.tooltips.ClientTextTooltip;
import ml.luxinfine.helper.render.tooltips.ClientTooltipComponent;
import ml.luxinfine.helper.tiles.TileEnergyHandler;
import ml.luxinfine.helper.utils.GuiUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.*;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

import team.luxinfine.helper.configrules.*;

public class GuiElementsTest {
    static final ResourceLocation BAR = new ResourceLocation("examplegui:textures/bars.png");
    Minecraft mc = new Minecraft();
    FontRenderer font = mc.field_71466_p;
    /**
     * This is the tessellator's shared list, so it must be cleared between draws or old quads
     * would be read.
     */
    List<List<double[]>> batches = Tessellator.field_78398_a.batches;

    @Before
    public void setUp() {
        batches.clear();
        GL11.calls.clear();
    }

    /** {minX, minY, maxX, maxY, minU, minV, maxU, maxV} of the only quad drawn (vertex 3 top left, 1 bottom right). */
    double[] quad() {
        assertEquals(1, batches.size());
        // In each vertex, indices 0 and 1 are x and y and indices 3 and 4 are u and v. Clearing
        // lets the next draw be read the same way.
        double[] lo = batches.get(0).get(3), hi = batches.get(0).get(1);
        batches.clear();
        return new double[]{lo[0], lo[1], hi[0], hi[1], lo[3], lo[4], hi[3], hi[4]};
    }

    @Test
    public void buttonDrawsItsStateAndLockedIgnoresClicks() {
        List<Integer> clicks = new ArrayList<>();
        GuiButton button = new GuiButton(10, 20, 100, 20);
        button.onMouseEvent(b -> clicks.add(b));
        button.draw(0, 0, 0);
        assertEquals(IGuiButton.defaultButtonTextures, mc.field_71446_o.bound.get(0));
        // The idle button draws a 100 by 20 quad from the default texture, with u up to 200/256
        // and v from 66/256 to 86/256.
        assertArrayEquals(new double[]{0, 0, 100, 20, 0, 66 / 256.0, 200 / 256.0, 86 / 256.0}, quad(), 1e-9);
        button.draw(50, 30, 0);
        // (50,30) lies inside 10..110 by 20..40, so the button hovers and its row starts at
        // 86/256.
        assertEquals(86 / 256.0, quad()[5], 1e-9);
        button.onMouseClicked(50, 30, 1);
        button.setLocked(true).draw(50, 30, 0);
        // When locked, the row starts at 46/256 and the next click is ignored, leaving only the
        // earlier button-1 click.
        assertEquals(46 / 256.0, quad()[5], 1e-9);
        button.onMouseClicked(50, 30, 0);
        assertEquals(Arrays.asList(1), clicks);
        button.setSprite(null, 0, 0).draw(0, 0, 0);
        // With a null sprite nothing is drawn.
        assertTrue(batches.isEmpty());
        // The message holds the prefix, the width, the separator and the height.
        assertEquals(GuiStrings.INVALID_SIZE_PREFIX + -1 + GuiStrings.SIZE_SEPARATOR + 5,
                assertThrows(IllegalArgumentException.class, () -> button.setSize(-1, 5)).getMessage());
    }

    @Test
    public void labelPlacesTextByPositionAndHoversOverIt() {
        GuiLabel label = new GuiLabel(0, 0);
        for (ElementPosition position : ElementPosition.values()) {
            label.setText(new GuiText("abc", position, 0xFF00FF00, true)).drawText(0, 0);
            // Each later position moves the text 9 further left. The hover area runs from x to x +
            // 18 inclusive.
            int x = -9 * position.ordinal();
            assertEquals(x, font.drawn.get(position.ordinal()).x);
            assertTrue(label.isHover(x + 18, 9));
            assertFalse(label.isHover(x + 19, 5));
        }
        // The label's color reaches the font unchanged.
        assertEquals(0xFF00FF00, font.drawn.get(0).color);
    }

    @Test
    public void progressBarFillsInItsDirection() {
        GuiProgressBar bar = new GuiProgressBar(0, 0, 10, 0, 20, 8, BAR, () -> 0.25);
        bar.draw(0, 0, 0);
        assertEquals(BAR, mc.field_71446_o.bound.get(0));
        // Progress 0.25 of width 20 draws 5 pixels, with u starting at the texture x of 10 and
        // spanning 5/256.
        assertArrayEquals(new double[]{0, 0, 5, 8, 10 / 256.0, 0, 15 / 256.0, 8 / 256.0}, quad(), 1e-9);
        bar.setDirection(ProgressBarDirection.RIGHT_TO_LEFT).draw(0, 0, 0);
        // Right to left, the 5 filled pixels sit at 15..20, and u shifts by the same 15 to 25..30.
        assertArrayEquals(new double[]{15, 0, 20, 8, 25 / 256.0, 0, 30 / 256.0, 8 / 256.0}, quad(), 1e-9);
        bar.setDirection(ProgressBarDirection.DOWN_TO_UP_INVERTED).draw(0, 0, 0);
        // With the inverted upward fill, the quad's top is at y 2 of the 8-high bar.
        assertEquals(2, quad()[1], 1e-9);
        assertEquals(GuiStrings.DIRECTION_NULL, assertThrows(NullPointerException.class, () -> bar.setDirection(null)).getMessage());
        assertEquals(GuiStrings.NEGATIVE_TEXTURE_POS, assertThrows(IllegalArgumentException.class, () -> bar.setTextureBarPos(-1, 0)).getMessage());
    }

    @Test
    public void fluidTankDrawsTheFluidTiledAndTinted() {
        // The icon spans u 0.5..0.75 and v 0..0.25.
        FluidRegistry.WATER.setStillIcon(new IIcon() {
            public float func_94209_e() { return 0.5f; }
            public float func_94212_f() { return 0.75f; }
            public float func_94206_g() { return 0; }
            public float func_94210_h() { return 0.25f; }
        }).setColor(0x3366FF);
        FluidTank tank = new FluidTank(1000);
        tank.setFluid(new FluidStack(FluidRegistry.WATER, 500));
        GuiFluidTank gui = new GuiFluidTank(0, 0, 16, 40, tank);
        gui.draw(0, 0, 0);
        assertEquals(TextureMap.field_110575_b, mc.field_71446_o.bound.get(0));
        // 0x3366FF splits into 0x33/255 = 0.2, 0x66/255 = 0.4 and 0xFF/255 = 1.0.
        assertTrue(GL11.calls.toString(), GL11.calls.contains("glColor4f 0.2 0.4 1.0 1.0"));
        List<double[]> vertices = batches.get(0);
        assertEquals(8, vertices.size());
        // 500 of 1000 in a 40-high tank is 20 pixels, drawn as a 16-pixel tile and a 4-pixel tile:
        // two quads, 8 vertices.
        assertEquals(20, vertices.get(3)[1], 1e-9);
        // The 4-pixel tile takes 4/16 of the icon's 0.25 v range.
        assertEquals(0.25 / 16 * 4, vertices.get(5)[4], 1e-9);
        List<String> tips = new ArrayList<>();
        // setFluid swaps in an empty tank of 300, and the tooltip ends with that 300.
        gui.setFluid(new FluidTank(300)).getHoverInfo(0, 0, tips);
        assertTrue(tips.toString(), tips.get(0).endsWith("300"));
    }

    @Test
    public void energyBarScalesTheHandlersEnergy() {
        TileEnergyHandler handler = new TileEnergyHandler() {
            public boolean canAcceptEnergy(ForgeDirection from) { return true; }
            public boolean canProvideEnergy(ForgeDirection from) { return true; }
            public double getMaxEnergy() { return 1000; }
            public double getMaxInput() { return 32; }
            public double getMaxOutput() { return 32; }
        };
        handler.setEnergy(250);
        GuiEnergyBar bar = new GuiEnergyBar(0, 0, 0, 0, 40, 10, BAR, handler);
        bar.draw(0, 0, 0);
        // 250 of 1000 is a quarter of width 40, so the quad is 10 wide.
        assertEquals(10, quad()[2], 1e-9);
        List<String> tips = new ArrayList<>();
        bar.getHoverInfo(0, 0, tips);
        // The shown values are four times the stored 250 and the maximum 1000.
        assertEquals(Arrays.asList("1,000 / 4,000 RF"), tips);
    }

    @Test
    public void tooltipSizesFromComponentsAndStaysOnScreen() {
        List<ClientTooltipComponent> lines = Arrays.asList(new ClientTextTooltip("Title"), new ClientTextTooltip("a longer line"));
        GuiUtils.drawTooltips(null, lines, font, 10, 50, 400);
        // With the mouse at (10,50), the text starts at 10 + 12 and 50 − 12; the second line sits
        // 11 below the first.
        assertEquals(22, font.drawn.get(0).x);
        assertEquals(38, font.drawn.get(0).y);
        assertEquals(49, font.drawn.get(1).y);
        assertEquals(9, batches.size());
        double[] background = batches.get(2).get(0);
        // The third batch is the background, drawn at Z_LEVEL with alpha 0xF0/255.
        assertEquals(TooltipRenderer.Z_LEVEL, background[2], 0);
        assertEquals(0xF0 / 255.0, background[8], 1e-6);
        font.drawn.clear();
        GuiUtils.drawTooltips(null, lines, font, 350, 0, 400);
        // At x 350 on a 400-wide screen the text no longer starts right of the mouse and lands at
        // 256. With y 0, the text's y comes out at 4.
        assertEquals(350 - 28 - 78 + 12, font.drawn.get(0).x);
        assertEquals(4, font.drawn.get(0).y);
    }
}
