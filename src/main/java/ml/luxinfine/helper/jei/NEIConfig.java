/*
 * Finds classes marked with JEIModuleItem or JEIModuleImage in the FML ASM scan, creates each as a
 * JEIHandler, and sends NEI an inter-mod NBT message that describes its mod, size, layout and
 * icon. The instances are kept in the shared static handlers list. discoverHandlers must therefore
 * run before NEI calls loadConfig, which lets each handler register itself, and before
 * registerWithNei, which adds recipe catalysts. Catalysts come from a handler's own markers or,
 * when it has none, from the item named in its JEIModuleItem annotation. They are added only when
 * the running NEI has addRecipeCatalyst.
 */
package ml.luxinfine.helper.jei;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;
import codechicken.nei.recipe.IRecipeHandler;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.Optional;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;

import team.luxinfine.helper.configrules.LogHolder;
import team.luxinfine.helper.configrules.NeiStrings;

/**
 * FML strips the IConfigureNEI interface when NotEnoughItems is not loaded, so the class can still
 * load without NEI.
 */
@Optional.Interface(modid = "NotEnoughItems", iface = "codechicken.nei.api.IConfigureNEI")
public class NEIConfig implements IConfigureNEI {

    /**
     * Filled only by discoverHandlers, then read by loadConfig and registerWithNei, so discovery
     * must come first or both see an empty list.
     */
    public static final ArrayList<JEIHandler<?>> handlers = new ArrayList<JEIHandler<?>>();

    /**
     * Runs two passes with the same shape, one per annotation, and each accepted class ends up
     * both in an IMC message and in handlers.
     */
    public static void discoverHandlers(ASMDataTable asmDataTable) {
        Set<ASMDataTable.ASMData> modules = asmDataTable.getAll(JEIModuleItem.class.getName());
        find:
        for (ASMDataTable.ASMData obj : modules) {
            try {
                // skip the handler when any of its required mods is missing
                List<String> requiredMods = (List<String>) obj.getAnnotationInfo().get(NeiStrings.REQUIRED_MODS_KEY);
                // The labelled continue moves on to the next annotated class, so one missing mod
                // rejects the whole handler before it is created.
                if (requiredMods != null) for (String modid : requiredMods) if (!Loader.isModLoaded(modid)) continue find;

                // This needs an accessible no-arg constructor. Any failure here or below is
                // caught, logged with the class name, and discovery goes on with the next class.
                Object handler = Class.forName(obj.getClassName()).newInstance();
                if (handler instanceof JEIHandler) {
                    JEIHandler<?> jeiHandler = (JEIHandler<?>) handler;
                    // The first mod in the class's source candidate is used as the fallback
                    // identity, and null when the candidate holds no mods.
                    ModContainer mod = (obj.getCandidate().getContainedMods().size() > 0) ? obj.getCandidate().getContainedMods().get(0) : null;
                    JEIModuleItem ann = handler.getClass().getDeclaredAnnotation(JEIModuleItem.class);
                    NBTTagCompound nbt = new NBTTagCompound();
                    nbt.func_74778_a(NeiStrings.HANDLER_KEY, jeiHandler.getHandlerId());
                    // An explicit modID in the annotation wins, then the container's id, then the
                    // unknown-mod marker.
                    nbt.func_74778_a(NeiStrings.MOD_ID_KEY, !ann.modID().isEmpty() ? ann.modID() : (mod != null ? mod.getModId() : NeiStrings.UNKNOWN_MOD));
                    // The annotation's modName is used only when modID is non-empty. With an empty
                    // modID the name comes from the container even if modName is set.
                    nbt.func_74778_a(NeiStrings.MOD_NAME_KEY, !ann.modID().isEmpty() ? ann.modName() : (mod != null ? mod.getName() : NeiStrings.UNKNOWN_MOD));
                    nbt.func_74778_a(NeiStrings.ITEM_NAME_KEY, ann.item());
                    // The NBT info and excluded-mod keys are written only when the annotation
                    // gives a value, so NEI sees them as absent rather than empty.
                    if (!ann.itemNBT().isEmpty()) nbt.func_74778_a(NeiStrings.NBT_INFO_KEY, ann.itemNBT());
                    nbt.func_74757_a(NeiStrings.MOD_REQUIRED_KEY, ann.modRequired());
                    nbt.func_74768_a(NeiStrings.Y_SHIFT_KEY, ann.yShift());
                    // The reported height includes the vertical shift, so a handler 60 high with
                    // yShift 10 is sent as 70.
                    nbt.func_74768_a(NeiStrings.HANDLER_HEIGHT_KEY, jeiHandler.height + ann.yShift());
                    nbt.func_74768_a(NeiStrings.HANDLER_WIDTH_KEY, jeiHandler.width);
                    nbt.func_74768_a(NeiStrings.MAX_RECIPES_KEY, ann.maxRecipesPerPage());
                    if (!ann.excludedModID().isEmpty()) nbt.func_74778_a(NeiStrings.EXCLUDED_MOD_ID_KEY, ann.excludedModID());
                    // The message is sent before the handler is added to the list, so an exception
                    // in sendMessage leaves it out of handlers.
                    FMLInterModComms.sendMessage(NeiStrings.NEI_MOD_ID, NeiStrings.HANDLER_INFO_MESSAGE, nbt);
                    handlers.add(jeiHandler);
                } else LogHolder.LOGGER.warn(NeiStrings.NOT_HANDLER, obj.getClassName());
            } catch (Exception e) {
                LogHolder.LOGGER.warn(NeiStrings.LOAD_FAILED, obj.getClassName());
                e.printStackTrace();
            }
        }
        modules.clear();

        modules = asmDataTable.getAll(JEIModuleImage.class.getName());
        find2:
        for (ASMDataTable.ASMData obj : modules) {
            try {
                List<String> requiredMods = (List<String>) obj.getAnnotationInfo().get(NeiStrings.REQUIRED_MODS_KEY);
                if (requiredMods != null) for (String modid : requiredMods) if (!Loader.isModLoaded(modid)) continue find2;

                Object handler = Class.forName(obj.getClassName()).newInstance();
                if (handler instanceof JEIHandler) {
                    JEIHandler<?> jeiHandler = (JEIHandler<?>) handler;
                    ModContainer mod = (obj.getCandidate().getContainedMods().size() > 0) ? obj.getCandidate().getContainedMods().get(0) : null;
                    JEIModuleImage ann = handler.getClass().getDeclaredAnnotation(JEIModuleImage.class);
                    NBTTagCompound nbt = new NBTTagCompound();
                    nbt.func_74778_a(NeiStrings.HANDLER_KEY, jeiHandler.getHandlerId());
                    // Same mod id and name fallback as the item pass.
                    nbt.func_74778_a(NeiStrings.MOD_ID_KEY, !ann.modID().isEmpty() ? ann.modID() : (mod != null ? mod.getModId() : NeiStrings.UNKNOWN_MOD));
                    nbt.func_74778_a(NeiStrings.MOD_NAME_KEY, !ann.modID().isEmpty() ? ann.modName() : (mod != null ? mod.getName() : NeiStrings.UNKNOWN_MOD));
                    // Image handlers send a texture and its rectangle (x, y, width, height)
                    // instead of an item name.
                    nbt.func_74778_a(NeiStrings.IMAGE_RESOURCE_KEY, ann.imageResource());
                    nbt.func_74768_a(NeiStrings.IMAGE_X_KEY, ann.imageX());
                    nbt.func_74768_a(NeiStrings.IMAGE_Y_KEY, ann.imageY());
                    nbt.func_74768_a(NeiStrings.IMAGE_WIDTH_KEY, ann.imageWidth());
                    nbt.func_74768_a(NeiStrings.IMAGE_HEIGHT_KEY, ann.imageHeight());
                    nbt.func_74757_a(NeiStrings.MOD_REQUIRED_KEY, ann.modRequired());
                    nbt.func_74768_a(NeiStrings.Y_SHIFT_KEY, ann.yShift());
                    nbt.func_74768_a(NeiStrings.HANDLER_HEIGHT_KEY, jeiHandler.height + ann.yShift());
                    nbt.func_74768_a(NeiStrings.HANDLER_WIDTH_KEY, jeiHandler.width);
                    nbt.func_74768_a(NeiStrings.MAX_RECIPES_KEY, ann.maxRecipesPerPage());
                    if (!ann.excludedModID().isEmpty()) nbt.func_74778_a(NeiStrings.EXCLUDED_MOD_ID_KEY, ann.excludedModID());
                    FMLInterModComms.sendMessage(NeiStrings.NEI_MOD_ID, NeiStrings.HANDLER_INFO_MESSAGE, nbt);
                    handlers.add(jeiHandler);
                } else LogHolder.LOGGER.warn(NeiStrings.NOT_HANDLER, obj.getClassName());
            } catch (Exception e) {
                LogHolder.LOGGER.warn(NeiStrings.LOAD_FAILED, obj.getClassName());
                e.printStackTrace();
            }
        }
        modules.clear();
        // Capacity is shrunk to the number of handlers found.
        handlers.trimToSize();
    }

    public static void registerWithNei() {
        threeIntsType();
        // catalysts are only registered when this NEI version offers the catalyst API
        boolean catalystSupported;
        try {
            // getMethod throws NoSuchMethodException when this NEI build lacks
            // addRecipeCatalyst(ItemStack, IRecipeHandler), so the probe avoids calling a method
            // that is not there.
            API.class.getMethod(NeiStrings.ADD_CATALYST_METHOD, ItemStack.class, IRecipeHandler.class);
            catalystSupported = true;
        } catch (NoSuchMethodException e) {
            catalystSupported = false;
        }
        if (catalystSupported) {
            handlers.forEach(NEIConfig::addRecipeCatalysts);
        }
    }

    @Optional.Method(modid = "NotEnoughItems")
    public void loadConfig() {
        // NEI calls this through IConfigureNEI. Each discovered handler then registers itself, in
        // discovery order.
        handlers.forEach(JEIHandler::onRegister);
    }

    /**
     * Non-null markers take priority. Only when getRecipeMarkers returns null is the JEIModuleItem
     * annotation read, so an image-only handler with null markers gets no catalyst.
     */
    public static void addRecipeCatalysts(JEIHandler<?> handler) {
        doubleMethodType();
        List<?> recipeMarkers = handler.getRecipeMarkers();
        if (recipeMarkers == null) {
            JEIModuleItem ann = handler.getClass().getAnnotation(JEIModuleItem.class);
            if (ann != null) {
                // item is written as modid:name or modid:name:meta
                String[] parts = ann.item().split(NeiStrings.ITEM_SEPARATOR);
                // Any other part count is logged as a bad item name and nothing is registered.
                if (parts.length == 2 || parts.length == 3) {
                    // The first two parts are looked up as mod id and item name, and an unknown
                    // item is logged and skipped.
                    Item item = GameRegistry.findItem(parts[0], parts[1]);
                    if (item != null) {
                        // Two-part names default to damage 0. A third part such as "7" gives
                        // damage 7.
                        int meta = 0;
                        if (parts.length == 3) try {
                            meta = Integer.parseInt(parts[2]);
                        } catch (Throwable e) {
                            LogHolder.LOGGER.warn(NeiStrings.CATALYST_PREFIX + ann.item() + NeiStrings.CATALYST_HANDLER + handler.getHandlerId() + NeiStrings.INVALID_META + parts[2]);
                            // A meta that is not a number aborts this handler's catalyst rather
                            // than falling back to 0.
                            return;
                        }
                        ItemStack stack = new ItemStack(item, 1, meta);
                        if (!ann.itemNBT().isEmpty()) try {
                            // The annotation's NBT text is parsed and attached as the stack's tag.
                            // A parse failure logs, prints the trace and skips the catalyst.
                            stack.func_77982_d((NBTTagCompound) JsonToNBT.func_150315_a(ann.itemNBT()));
                        } catch (Throwable e) {
                            LogHolder.LOGGER.warn(NeiStrings.CATALYST_PREFIX + ann.item() + NeiStrings.CATALYST_HANDLER + handler.getHandlerId() + NeiStrings.NBT_PARSE_FAILED);
                            e.printStackTrace();
                            return;
                        }
                        // One catalyst stack of size 1 is registered for this handler.
                        API.addRecipeCatalyst(stack, handler);
                    } else LogHolder.LOGGER.warn(NeiStrings.CATALYST_PREFIX + ann.item() + NeiStrings.CATALYST_HANDLER + handler.getHandlerId() + NeiStrings.ITEM_NOT_FOUND);
                } else LogHolder.LOGGER.warn(NeiStrings.CATALYST_PREFIX + ann.item() + NeiStrings.CATALYST_HANDLER + handler.getHandlerId() + NeiStrings.BAD_ITEM_NAME + ann.item());
            }
        } else recipeMarkers.stream().filter(Objects::nonNull).forEach(marker -> API.addRecipeCatalyst((ItemStack) marker, handler));
    }

    /**
     * Like the interface, this is removed when NotEnoughItems is absent.
     */
    @Optional.Method(modid = "NotEnoughItems")
    public String getName() {
        // Name reported to NEI for this configuration.
        return NeiStrings.NAME;
    }

    @Optional.Method(modid = "NotEnoughItems")
    public String getVersion() {
        // Version string reported to NEI, taken from NeiStrings.
        return NeiStrings.VERSION;
    }

    private static MethodType threeIntsType() {
        Class[] paramTypes = new Class[3];
        paramTypes[0] = Integer.TYPE;
        paramTypes[1] = Integer.TYPE;
        paramTypes[2] = Integer.TYPE;
        return MethodType.methodType(Void.TYPE, paramTypes);
    }

    private static MethodType doubleMethodType() {
        Class[] paramTypes = new Class[4];
        paramTypes[0] = Integer.TYPE;
        paramTypes[1] = Long.TYPE;
        paramTypes[2] = Integer.TYPE;
        paramTypes[3] = Long.TYPE;
        return MethodType.methodType(Double.TYPE, paramTypes);
    }
}
