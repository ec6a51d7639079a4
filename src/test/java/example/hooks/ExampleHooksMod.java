/*
 * At init this calls each hooked method on Target and the related classes, putting results and
 * caught exceptions into LOG, then prints LOG. The hooks in Hooks also append to LOG while these
 * calls run, so hook lines and result lines appear interleaved in call order.
 */
package example.hooks;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

/** Calls the hooked methods at init; LOG holds what each call and hook did, and is printed. */
@Mod(modid = "examplehooks")
public class ExampleHooksMod {
    public static final List<String> LOG = new ArrayList<String>();

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        Target t = new Target();
        // Both head hooks log, and the LOW one exits with 42, so the logged number reflects that
        // exit.
        LOG.add("number " + t.number(5));
        // Codes 1 and 2 each throw; the THROW hook logs before the exception reaches this catch.
        for (int code = 1; code <= 2; code++)
            try {
                t.fail(code);
            } catch (RuntimeException e) {
                LOG.add("thrown " + e.getMessage());
            }
        try {
            t.fuzzy();
        } catch (UnsupportedOperationException e) {
            LOG.add("thrown " + e.getMessage());
        }
        // For "x", the hook before parseInt exits with -1, so parseInt never sees x.
        LOG.add("calc " + t.calc("12") + " " + t.calc("x"));
        LOG.add("pair " + t.pair("1", "2"));
        LOG.add("plain " + t.plain() + ", allowed " + t.allowed());
        LOG.add("over " + t.over(1) + ", " + t.over("s") + ", " + t.func_100001_a());
        LOG.add("name " + t.name() + ", " + new Base().name() + ", " + new Sub().name() + ", " + new Sub2().name());
        LOG.add("tagged " + (new Sub() instanceof Tagged) + ", " + (new Sub2() instanceof Tagged));
        // EXTRA holds a two-slot array per Target instance. Writing "a" into t's array leaves a
        // new Target's slot 0 untouched.
        Hooks.EXTRA.get(t)[0] = "a";
        LOG.add("fields " + Hooks.EXTRA.get(t).length + " " + Hooks.EXTRA.get(t)[0] + " " + Hooks.EXTRA.get(new Target())[0]);
        // Broken's hook names a method called missing. Constructing Broken is expected to fail,
        // and only the error class is logged.
        try {
            new Broken();
        } catch (Throwable e) {
            LOG.add("broken " + e.getClass().getSimpleName());
        }
        for (String line : LOG) System.out.println("[examplehooks] " + line);
    }
}
