/*
 * Starts the library from FML's lifecycle: preInit registers config serializers, then every
 * @Config class and every @EventListener class whose required mods are present, then NEI handler
 * discovery and the crash report handler. init finishes NEI registration. Both NEI steps run only
 * when NotEnoughItems is loaded, and discovery in preInit always comes before registration in
 * init.
 */
package team.luxinfine.helper.configrules;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Method;
import java.util.List;

import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.objects.CustomClassList;
import ml.luxinfine.events.EventListener;
import ml.luxinfine.helper.jei.NEIConfig;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

/**
 * Sets the library going: config rules and @Config classes, @EventListener classes, NEI handlers,
 * and the crash report section.
 */
@Mod(modid = "LuxinfineHelper", name = "Luxinfine Helper", version = "1.0")
public final class HelperMod {

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws ReflectiveOperationException {
        // The four serializer rules are registered before the @Config loop, so they are already
        // present when those classes are registered.
        ConfigAPI.registerAdapter(Block.class, new BlockConfigRule(), false);
        ConfigAPI.registerAdapter(Item.class, new ItemConfigRule(), false);
        ConfigAPI.registerAdapter(ItemStack.class, new ItemStackConfigRule(), true);
        ConfigAPI.registerAdapter(CustomClassList.class, new CustomClassListConfigRule(), true);
        ASMDataTable asmData = event.getAsmData();
        // PrelaunchConfig is registered already by the core plugin, so its second registration is refused
        for (ASMDataTable.ASMData data : asmData.getAll(Config.class.getName()))
            ConfigAPI.registerConfig(Class.forName(data.getClassName(), false, HelperMod.class.getClassLoader()), "", (String) data.getAnnotationInfo().get("value"), null, null, data.getClassName());
        for (ASMDataTable.ASMData data : asmData.getAll(EventListener.class.getName())) {
            List<?> requiredMods = (List<?>) data.getAnnotationInfo().get("requiredMods");
            // A null requiredMods list means no condition; otherwise every listed mod must be
            // loaded, and a class that fails this is skipped before it is loaded or instantiated.
            if (requiredMods != null && !requiredMods.stream().allMatch(HelperMod::isLoaded)) continue;
            // Unlike the config loop, this forName initializes the class, and newInstance needs an
            // accessible no-argument constructor.
            registerListener(Class.forName(data.getClassName()).newInstance());
        }
        if (Loader.isModLoaded(NeiStrings.NEI_MOD_ID)) NEIConfig.discoverHandlers(asmData);
        new CrashReportHandler();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        if (Loader.isModLoaded(NeiStrings.NEI_MOD_ID)) NEIConfig.registerWithNei();
    }

    private static boolean isLoaded(Object modid) {
        // The ANY_ENERGY_MOD entry matches when either IC2 or CoFHAPI is loaded; any other entry
        // is cast to String and checked as a mod id.
        if (EventListener.ANY_ENERGY_MOD.equals(modid)) return Loader.isModLoaded("IC2") || Loader.isModLoaded("CoFHAPI");
        return Loader.isModLoaded((String) modid);
    }

    /** On Forge's bus, and on FML's when a listener method takes an FML event. */
    private static void registerListener(Object listener) {
        boolean forge = false, fml = false;
        for (Method m : listener.getClass().getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
            // The bus is chosen from the first parameter's type: a class with one method taking a
            // cpw.mods.fml event and one taking a Forge event is registered on both buses, and a
            // class without @SubscribeEvent methods on neither.
            if (m.getParameterTypes()[0].getName().startsWith("cpw.mods.fml.")) fml = true;
            else forge = true;
        }
        if (forge) MinecraftForge.EVENT_BUS.register(listener);
        if (fml) FMLCommonHandler.instance().bus().register(listener);
    }
}
