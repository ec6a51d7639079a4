/*
 * Reflection helpers: one looks up a declared field once, opens it with setAccessible and wraps
 * reading and writing it in a FieldAccessor that rethrows IllegalAccessException as
 * IllegalStateException; the other turns Class.isInstance into an InstanceChecker.
 */
package ml.luxinfine.helper.utils;

import java.lang.reflect.Field;

import ml.luxinfine.helper.utils.objects.FieldAccessor;
import ml.luxinfine.helper.utils.objects.InstanceChecker;

public final class ReflectionUtils {

    /**
     * Only static helpers, so no instance is made.
     */
    private ReflectionUtils() {
    }

    /**
     * Accessor for a field declared by owner, private ones included.
     * @throws IllegalArgumentException if owner declares no such field.
     */
    public static <T> FieldAccessor<T> generateFieldAccessor(Class<?> owner, String fieldName) {
        Field field;
        try {
            // getDeclaredField sees only fields declared by owner itself, so an inherited field
            // ends in the IllegalArgumentException below.
            field = owner.getDeclaredField(fieldName);
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + owner.getName(), e);
        }
        return new FieldAccessor<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public T get(Object obj) {
                try {
                    // The cast is unchecked, so a wrong T shows up as ClassCastException where the
                    // caller uses the value.
                    return (T) field.get(obj);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void set(Object obj, T value) {
                try {
                    field.set(obj, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    public static InstanceChecker getInstanceChecker(Class<?> clazz) {
        return clazz::isInstance;
    }
}
