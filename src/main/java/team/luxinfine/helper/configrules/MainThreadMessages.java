/*
 * Holds three messages; TASK_PREFIX and TASK_FAILED surround a task's text, as in "Main thread
 * task X failed".
 */
package team.luxinfine.helper.configrules;

// Strings used by MainThreadExecutor.
public final class MainThreadMessages {
    public static final String TASK_PREFIX = "Main thread task ";
    public static final String TASK_FAILED = " failed";
    public static final String NOT_RUNNING = "Minecraft is not running";
}
