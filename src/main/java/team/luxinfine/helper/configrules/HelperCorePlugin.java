package team.luxinfine.helper.configrules;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigAPI;

/**
 * The core-mod plugin (jar manifest FMLCorePlugin): the hooks transformer, after FML's deobfuscation.
 * The classes the transformer runs on are not transformed (a class it needs while loading would be circular).
 */
@IFMLLoadingPlugin.MCVersion("1.7.10")
@IFMLLoadingPlugin.SortingIndex(1001)
@IFMLLoadingPlugin.TransformerExclusions({"ml.luxinfine.hooks.", "ml.luxinfine.helper.utils.ASMUtils",
        "ml.luxinfine.helper.utils.objects.ASMClassWriter", "ml.luxinfine.helper.utils.objects.ClassAccessor"})
public final class HelperCorePlugin implements IFMLLoadingPlugin {
    // Only one transformer is registered. The classes in TransformerExclusions are never passed
    // through it.
    @Override
    public String[] getASMTransformerClass() {
        return new String[]{"ml.luxinfine.hooks.internal.HooksTransformer"};
    }

    @Override
    public String getModContainerClass() {
        // No separate mod container. HelperMod is found through its @Mod annotation.
        return null;
    }

    @Override
    public String getSetupClass() {
        // No setup class is called.
        return null;
    }

    /** Hooks read PrelaunchConfig, so it loads before the transformer is registered. */
    @Override
    public void injectData(Map<String, Object> data) {
        // The same call form HelperMod uses for @Config classes. Registering here first makes that
        // later registration of PrelaunchConfig the refused one.
        ConfigAPI.registerConfig(PrelaunchConfig.class, "", PrelaunchConfig.class.getAnnotation(Config.class).value(), null, null, PrelaunchConfig.class.getName());
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
