/*
 * Thin wrappers around one Log4j logger named by MessageStrings.LOGGER_NAME. Every method formats
 * the message with its arguments through MsgUtils.addArgs before logging, so a null message is
 * logged as MessageStrings.NULL_TEXT.
 */
package ml.luxinfine.helper.utils;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import team.luxinfine.helper.configrules.MessageStrings;

public class LogUtils {

    public static final Logger logger = LogManager.getLogger(MessageStrings.LOGGER_NAME);

    static {
        new ConcurrentHashMap<>();
    }

    public static void info(String message, Object... args){
        logger.info(MsgUtils.addArgs(message, args));
    }

    public static void warn(String message, Object... args){
        logger.warn(MsgUtils.addArgs(message, args));
    }

    public static void debug(String message, Object... args){
        logger.debug(MsgUtils.addArgs(message, args));
    }

    public static void severe(Throwable e, String message, Object... args){
        // The throwable is handed to the logger alongside the text, not formatted into it.
        logger.error(MsgUtils.addArgs(message, args), e);
    }

    public static void severe(String message, Object... args){
        logger.error(MsgUtils.addArgs(message, args));
    }

}
