package team.luxinfine.helper.configrules;

// Strings used by GuiUtils.
public final class IconPaths {
    public static final String ICONS_TEXTURE = "textures/gui/icons.png";
}
