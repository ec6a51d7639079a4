package team.luxinfine.helper.configrules;

// Strings used by GuiProgressBar.
public final class TextureSizeStrings {
    public static final String INVALID_TEXTURE_SIZE_MESSAGE = "Texture size must not be negative";
}
