package team.luxinfine.helper.configrules;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The logger of the NEI handler setup.
 */
public final class LogHolder {
    /**
     * Named with the same string as the mod id.
     */
    public static final Logger LOGGER = LogManager.getLogger(MessageStrings.LOGGER_NAME);
}
