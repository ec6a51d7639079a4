package team.luxinfine.helper.configrules;

// Strings used by ItemStackConfigRule and MainThreadExecutor.
public final class u43enf {
    public static final String _c_мz_ = "count";
    public static final String b_еv = "Main thread task ";
}
