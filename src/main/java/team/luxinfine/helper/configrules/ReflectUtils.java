package team.luxinfine.helper.configrules;

import java.lang.reflect.Field;

/**
 * Field reads for crash reports, which must not fail.
 */
final class ReflectUtils {
    static final String UNREADABLE = "<unreadable>";

    private ReflectUtils() {}

    /** The field's value, or UNREADABLE when it cannot be read. */
    static Object readField(Class<?> owner, Object instance, String name) {
        // Throwable is caught so a crash report is never broken by a read. Fields of superclasses
        // are not found.
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // A null instance reads a static field. For an instance field it throws, which gives
            // UNREADABLE.
            return field.get(instance);
        } catch (Throwable t) {
            return UNREADABLE;
        }
    }
}
