package team.luxinfine.helper.configrules;

// Strings used by JEIHooks.
public final class HandlerPriorityField {
    public static final String PRIORITY_FIELD = "handlerPriorities";
}
