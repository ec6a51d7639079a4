package example.start;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import team.luxinfine.helper.configrules.MainThreadExecutor;

/** A second mod beside the library: queues a main-thread task before the first client tick. */
@Mod(modid = "ExampleStart", dependencies = "required-after:LuxinfineHelper")
public class ExampleStartMod {
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The task is only queued here. The library runs it on the main thread later.
        MainThreadExecutor.INSTANCE.execute(() -> System.out.println("[example.start] task ran"));
    }
}
