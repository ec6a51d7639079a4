package team.luxinfine.helper.configrules;

// Strings used by ObjRender.
public final class ResourceStrings {
    public static final String pathSeparator = ":";
}
