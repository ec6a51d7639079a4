package team.luxinfine.helper.configrules;

// Strings used by EnergyTooltipHandler and MsgUtils.
public final class ChatFieldNames {
    public static final String CHAT_LINES_OBF_NAME = "field_146252_h";
    public static final String PER_TICK_SUFFIX = "/t";
}
