// Stand-in for FML's pre-init event, one per mod.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.discovery.ASMDataTable;

public class FMLPreInitializationEvent {
    private final ASMDataTable asmData;

    public FMLPreInitializationEvent(ASMDataTable asmData) {
        this.asmData = asmData;
    }

    public ASMDataTable getAsmData() {
        return asmData;
    }
}
