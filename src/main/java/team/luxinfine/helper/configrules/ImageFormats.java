package team.luxinfine.helper.configrules;

// Strings used by CustomStackList and ServerPingEvent.
public final class ImageFormats {
    public static final String ICON_FORMAT = "png";
    public static final String LIST_KEY = "stacks";
}
