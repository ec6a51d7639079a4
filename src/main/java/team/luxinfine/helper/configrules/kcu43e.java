package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable.
public final class kcu43e {
    public static final String _qоn = "Could not read the core mod list";
}
