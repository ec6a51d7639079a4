package team.luxinfine.helper.configrules;

// Strings used by NEIConfig.
public final class ImageXKeys {
    public static final String IMAGE_X_KEY = "imageX";
}
