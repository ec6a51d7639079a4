package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable.
public final class gnv {
    public static final String _gсс = "]";
    public static final String l_lо = " (";
}
