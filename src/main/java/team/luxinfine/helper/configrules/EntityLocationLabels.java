package team.luxinfine.helper.configrules;

// Strings used by EntityLocation, FluidUtils, GuiLabel and MsgUtils.
public final class EntityLocationLabels {
    public static final String DEFAULT_TEXT = "";
    public static final String yLabel = ", y=";
}
