package team.luxinfine.helper.configrules;

// Strings used by EnergyTooltipHandler.
public final class ReceiveTooltipKeys {
    public static final String MAX_RECEIVE_KEY = "luxinfinehelper.tooltip.maxReceive";
}
