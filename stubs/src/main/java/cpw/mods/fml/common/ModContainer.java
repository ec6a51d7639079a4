// Stand-in for FML's ModContainer: one loaded mod.
package cpw.mods.fml.common;

public interface ModContainer {
    String getModId();

    String getName();
}
