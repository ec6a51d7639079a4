package team.luxinfine.helper.configrules;

// Strings used by NEIConfig and ObjRender.
public final class ObjErrorStrings {
    public static final String IMAGE_HEIGHT_KEY = "imageHeight";
    public static final String IMAGE_RESOURCE_KEY = "imageResource";
    public static final String ITEM_NBT_KEY = "nbtInfo";
    public static final String loadFailedPrefix = "Could not load OBJ model ";
}
