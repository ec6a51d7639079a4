package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable.
public final class wu430n {
    public static final String _хe_j_ = " core mods:";
}
