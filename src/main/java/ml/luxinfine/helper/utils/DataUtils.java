/*
 * Turns a duration into hours, minutes and seconds text. Every overload converts to whole seconds
 * and ends in the long version, which fills UtilStrings.TIME_FORMAT with hours, minutes and
 * seconds in that order.
 */
package ml.luxinfine.helper.utils;

import java.util.concurrent.TimeUnit;

import team.luxinfine.helper.configrules.UtilStrings;

public class DataUtils {

    public static String formatTime(int amount, TimeUnit timeUnit){
        return formatTime(timeUnit.toSeconds(amount));
    }

    public static String formatTime(int time){
        return formatTime((long) time);
    }

    public static String formatTime(long time){
        if(time < 0) time = 0;
        // Negative input is clamped to zero first. For example, 3725 seconds gives 3725 / 3600 = 1
        // hour, 125 / 60 = 2 minutes and 3725 % 60 = 5 seconds.
        long hours = time / 3600;
        long minutes = time % 3600 / 60;
        long seconds = time % 60;
        return String.format(UtilStrings.TIME_FORMAT, hours, minutes, seconds);
    }

}
