package ml.luxinfine.config.internal;

import java.util.regex.Pattern;

/**
 * Config paths are "/"-separated names of letters, digits, '_', '-' and inner dots; "" is the root.
 */
public final class ConfigPaths {
    /**
     * Example: "mods/a.b" matches; ".a", "a..b", "a/" and "a//b" do not.
     */
    private static final Pattern PATH = Pattern.compile("([\\w\\-]+(\\.[\\w\\-]+)*(/[\\w\\-]+(\\.[\\w\\-]+)*)*)?");

    private ConfigPaths() {}

    public static String parse(String path) {
        if (path == null || !PATH.matcher(path).matches()) throw new IllegalArgumentException("Malformed config path: " + path);
        // Only checks; the path comes back unchanged.
        return path;
    }
}
