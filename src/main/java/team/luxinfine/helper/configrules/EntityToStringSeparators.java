package team.luxinfine.helper.configrules;

// Strings used by BeforeInvokeInjector, EntityLocation, ICEnergyNet, ThrowInjector and ThrowInjectorFuzzy.
public final class EntityToStringSeparators {
    public static final String CONNECTIONS_WARNING_SUFFIX = " asked for energy net connections, which are not searched";
    public static final String DESC_SUFFIX = ")V";
    public static final String HOOK_DESC_SUFFIX = ")V";
    public static final String yawSeparator = ", yaw=";
}
