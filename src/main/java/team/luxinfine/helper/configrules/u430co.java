package team.luxinfine.helper.configrules;

// Strings used by CoreModCrashCallable.
public final class u430co {
    public static final String с_sc = "location";
}
