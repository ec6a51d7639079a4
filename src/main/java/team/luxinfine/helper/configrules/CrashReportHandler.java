package team.luxinfine.helper.configrules;

import cpw.mods.fml.common.FMLCommonHandler;

/**
 * Adds the core mods section to crash reports.
 */
public final class CrashReportHandler {
    /**
     * Each instance registers one more callable, so build it only once.
     */
    CrashReportHandler() {
        FMLCommonHandler.instance().registerCrashCallable(new CoreModCrashCallable(this));
    }
}
