// Stand-in for CodeChickenLib's GuiDraw (tooltip drawing).
package codechicken.lib.gui;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;

public class GuiDraw
{
    public interface ITooltipLineHandler
    {
        Dimension getSize();

        void draw(int x, int y);
    }

    public static final String TOOLTIP_HANDLER = "\u00a7x";
    private static List<ITooltipLineHandler> tipLineHandlers = new ArrayList<>();

    /** Registers a handler and returns the tooltip line standing for it. */
    public static String getTipLineId(ITooltipLineHandler handler)
    {
        tipLineHandlers.add(handler);
        return TOOLTIP_HANDLER + (tipLineHandlers.size() - 1);
    }

    public static ITooltipLineHandler getTipLine(String line)
    {
        if(line == null || !line.startsWith(TOOLTIP_HANDLER)) return null;
        try
        {
            int id = Integer.parseInt(line.substring(TOOLTIP_HANDLER.length()));
            return id >= 0 && id < tipLineHandlers.size() ? tipLineHandlers.get(id) : null;
        }
        catch(NumberFormatException e)
        {
            return null;
        }
    }

    public static void drawMultilineTip(FontRenderer font, int x, int y, List<String> lines)
    {
        for(String line : lines)
        {
            ITooltipLineHandler handler = getTipLine(line);
            if(handler != null)
            {
                handler.draw(x, y);
                y += handler.getSize().height;
            }
            else
            {
                font.func_85187_a(line, x, y, 0xFFFFFFFF, true);
                y += 10;
            }
        }
        tipLineHandlers.clear();
    }
}
