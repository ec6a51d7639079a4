package team.luxinfine.helper.configrules;

// Strings used by JEIHooks.
public final class HandlerPriorityClass {
    public static final String PRIORITY_CLASS = "codechicken.nei.api.API";
}
