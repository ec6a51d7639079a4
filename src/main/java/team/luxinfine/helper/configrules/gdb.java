package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable.
public final class gdb {
    public static final String _a_нv_ = "coreModInstance";
}
