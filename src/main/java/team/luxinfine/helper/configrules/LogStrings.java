package team.luxinfine.helper.configrules;

// Strings used by EntityLocation, ICustomRendererTile and LazyConfigValue.
public final class LogStrings {
    public static final String UNRESOLVED_TYPE_PREFIX = "The value type of ";
    public static final String failedAnimationMessage = "Could not load animated texture ";
    public static final String worldNull = "world is null";
}
