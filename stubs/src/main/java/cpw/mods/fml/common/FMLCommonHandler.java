// Stand-in for FML's FMLCommonHandler: the FML event bus, the side, crash report sections.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();
    private final List<ICrashCallable> crashCallables = new ArrayList<>();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    /** The host is a client. */
    public Side getSide() {
        // Fixed; FML gives SERVER on a dedicated server.
        return Side.CLIENT;
    }

    /** The server's side on its thread (named "Server thread"), else the client's. */
    public Side getEffectiveSide() {
        return Thread.currentThread().getName().equals("Server thread") ? Side.SERVER : Side.CLIENT;
    }

    public void registerCrashCallable(ICrashCallable callable) {
        crashCallables.add(callable);
    }

    public List<ICrashCallable> getCrashCallables() {
        return Collections.unmodifiableList(crashCallables);
    }
}
