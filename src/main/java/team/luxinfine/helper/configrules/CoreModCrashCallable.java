package team.luxinfine.helper.configrules;

import cpw.mods.fml.common.ICrashCallable;
import cpw.mods.fml.relauncher.CoreModManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Adds a crash report section listing loaded core mods, read from CoreModManager by reflection.
 */
public final class CoreModCrashCallable implements ICrashCallable {
    public final CrashReportHandler owner;

    CoreModCrashCallable(CrashReportHandler owner) {
        this.owner = owner;
    }

    public String getLabel() {
        return mu445u43d.gу_у;
    }

    @Override
    public String call() {
        List coreModsList;
        try {
            // Any failure to read the private list yields a fixed string instead of throwing, so
            // crash report building continues.
            Field _coreModList = CoreModManager.class.getDeclaredField(ou443g._нp_g_);
            _coreModList.setAccessible(true);
            coreModsList = (List) _coreModList.get(null);
        } catch (Throwable throwable) {
            return kcu43e._qоn;
        }

        Class toClass;
        try {
            // Entry fields are read against this class, looked up by name; if it cannot be loaded
            // a fixed string is returned.
            toClass = Class.forName(llu43c.__hеc_);
        } catch (Throwable throwable) {
            return u435eg._h_dv_;
        }

        StringBuilder coreMods = new StringBuilder();
        // The count comes first, followed by one appended block per entry.
        coreMods.append(coreModsList.size()).append(wu430n._хe_j_);

        for (Object o : coreModsList) {
            coreMods.append(u441cr._kcj);
            coreMods.append(ReflectUtils.readField(toClass, o, ihu43e.__frg_));
            coreMods.append(gnv.l_lо);
            coreMods.append(ReflectUtils.readField(toClass, o, gdb._a_нv_));
            coreMods.append(mu445u43d._уe_w_);
            coreMods.append(ReflectUtils.readField(toClass, o, u441cr.dс_w));
            coreMods.append(u441wu43e.hp_н);
            Object obj = ReflectUtils.readField(toClass, o, u430co.с_sc);
            // The file part is added only when the field holds a File; only its name, not the full
            // path, is written.
            if (obj instanceof File) {
                File file = (File) obj;
                coreMods.append(u435eg._оm_v_).append(file.getName()).append(gnv._gсс);
            }
            coreMods.append(u435eg._e_bs_);
        }

        return coreMods.toString();
    }
}
