package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable.
public final class u435eg {
    public static final String _e_bs_ = "";
    public static final String _h_dv_ = "Could not load the core mod wrapper class";
    public static final String _оm_v_ = " [";
}
