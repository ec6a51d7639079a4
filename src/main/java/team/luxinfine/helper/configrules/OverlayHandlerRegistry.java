/*
 * Maps a pair of recipe-handler and GUI classes to an overlay handler in one static map.
 */
package team.luxinfine.helper.configrules;

import codechicken.nei.api.IOverlayHandler;
import codechicken.nei.recipe.ICraftingHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;

/**
 * Overlay handlers by recipe handler class and GUI class; JEIHandler hands them to NEI.
 */
public final class OverlayHandlerRegistry {
    private static final Map<Object, IOverlayHandler> handlers = new HashMap<>();

    public static void register(Class<? extends ICraftingHandler> handler, Class<? extends GuiScreen> gui, IOverlayHandler overlay) {
        // The key is a two-element list compared by element equality, so registering the same pair
        // again replaces the earlier overlay.
        handlers.put(Arrays.asList(handler, gui), overlay);
    }

    public static IOverlayHandler get(Class<?> handler, Class<?> gui) {
        // Returns null for an unregistered pair; subclasses do not match a registered class.
        return handlers.get(Arrays.asList(handler, gui));
    }
}
