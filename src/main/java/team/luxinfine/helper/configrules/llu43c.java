package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable.
public final class llu43c {
    public static final String __hеc_ = "cpw.mods.fml.relauncher.CoreModManager$FMLPluginWrapper";
}
