// Stand-in for FML's ModCandidate: one class path entry (directory or jar) and the mods found in it.
package cpw.mods.fml.common.discovery;

import cpw.mods.fml.common.ModContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ModCandidate {
    private final File modContainer;
    private final List<ModContainer> mods = new ArrayList<>();

    public ModCandidate(File modContainer) {
        this.modContainer = modContainer;
    }

    public File getModContainer() {
        return modContainer;
    }

    public List<ModContainer> getContainedMods() {
        return mods;
    }
}
