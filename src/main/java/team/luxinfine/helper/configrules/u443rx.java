package team.luxinfine.helper.configrules;

// Strings used by MainThreadExecutor.
public final class u443rx {
    public static final String hw_f = " failed";
}
