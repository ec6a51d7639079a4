package team.luxinfine.helper.configrules;

// Strings used by LogHolder and LogUtils.
public final class LoggerNames {
    public static final String LOGGER_NAME = "LuxinfineHelper";
}
