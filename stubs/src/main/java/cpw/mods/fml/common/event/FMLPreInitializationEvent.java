// Stand-in for FML's pre-init event, one per mod.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.discovery.ASMDataTable;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.io.File;

public class FMLPreInitializationEvent {
    private final ASMDataTable asmData;
    private final File configDir;
    private final ModContainer mod;

    public FMLPreInitializationEvent(ASMDataTable asmData, File configDir, ModContainer mod) {
        this.asmData = asmData;
        this.configDir = configDir;
        this.mod = mod;
    }

    /** Every annotation the class path scan found. */
    public ASMDataTable getAsmData() {
        return asmData;
    }

    public File getModConfigurationDirectory() {
        return configDir;
    }

    public Logger getModLog() {
        return LogManager.getLogger(mod.getModId());
    }
}
