package example.start;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import ml.luxinfine.events.EventListener;

/** Registered on FML's bus by the library (energy mods are loaded in the host). */
@EventListener(requiredMods = {EventListener.ANY_ENERGY_MOD, "ExampleStart"})
public class TickListener {
    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        // Only START prints, so there is one line per tick rather than two.
        if (event.phase == TickEvent.Phase.START) System.out.println("[example.start] listener tick");
    }
}
