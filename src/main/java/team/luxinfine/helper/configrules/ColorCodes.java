package team.luxinfine.helper.configrules;

// Strings used by CustomStackList, GuiProgressBar, MsgUtils, Tank and TileMachineBase.
public final class ColorCodes {
    public static final String COLOR_CODE_CHARS = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    public static final String DIRECTION_NULL_MESSAGE = "direction is null";
    public static final String SET_FLUID_FILTERED_ERROR = "Cannot set the fluid of a filtered tank";
    public static final String TAG_SUFFIX = "] ";
    public static final String rotationKey = "rotation";
}
