package team.luxinfine.helper.configrules;

// Strings used by MainThreadExecutor.
public final class pyq {
    public static final String _lхн = "Minecraft is not running";
}
