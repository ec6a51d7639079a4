/*
 * Takes over GuiDraw.drawMultilineTip at its head when PrelaunchConfig.enableAdvancedTooltips is
 * set. Each line becomes a TooltipComponent if GuiDraw has a line handler for it, or a
 * ClientTextTooltip otherwise, and TooltipRenderer draws the list with tooltipStack. Then
 * GuiDraw's private handler collection is cleared and the context is exited, on failure too.
 */
package team.luxinfine.helper.configrules;

import codechicken.lib.gui.GuiDraw;

import com.google.common.collect.Lists;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ml.luxinfine.helper.render.tooltips.ClientTextTooltip;
import ml.luxinfine.hooks.api.HooksContainer;
import ml.luxinfine.hooks.api.IHookContext;
import ml.luxinfine.hooks.api.Inject;
import ml.luxinfine.hooks.api.InjectTarget;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

@HooksContainer(targetClassRef=GuiDraw.class)
public final class DrawMultilineTipHook
{
  public static ItemStack tooltipStack;
  /**
   * Fetched lazily by reflection from a static GuiDraw field, then reused on every call.
   */
  public static Collection tooltipCache;

  @Inject(target=InjectTarget.HEAD, methodName="drawMultilineTip")
  public static void injectHead(FontRenderer fontRenderer, int x, int y, List tooltips, IHookContext context)
  {
    // With the option off, this hook leaves the tooltips, the cache and the context untouched.
    if (!PrelaunchConfig.enableAdvancedTooltips) return;
    ArrayList renderableTooltips = Lists.newArrayListWithExpectedSize(tooltips.size());
    for (int i = 0; i < tooltips.size(); i++)
    {
      String s = (String)tooltips.get(i);
      GuiDraw.ITooltipLineHandler handler = GuiDraw.getTipLine(s);
      if (handler != null) renderableTooltips.add(new TooltipComponent(handler)); else
        renderableTooltips.add(new ClientTextTooltip(s));
    }
    try {
      TooltipRenderer.drawTooltip(tooltipStack, fontRenderer, renderableTooltips, x, y);
    } catch (Throwable t) {
      // The failure path clears the cache and exits the context before rethrowing, matching the
      // success path below.
      if (tooltipCache == null) tooltipCache = ReflectionHelper.getPrivateValue(GuiDraw.class, null, RenderStrings.TIP_LINE_HANDLERS_FIELD);
      tooltipCache.clear();
      context.exit(null);
      throw t;
    }
    if (tooltipCache == null) tooltipCache = ReflectionHelper.getPrivateValue(GuiDraw.class, null, RenderStrings.TIP_LINE_HANDLERS_FIELD);
    tooltipCache.clear();

    context.exit(null);
  }
}
