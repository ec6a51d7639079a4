package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable.
public final class u441cr {
    public static final String _kcj = "\n\t";
    public static final String dс_w = "sortIndex";
}
