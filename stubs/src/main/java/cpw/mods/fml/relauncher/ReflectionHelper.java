// Stand-in for FML's ReflectionHelper.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
    /** Reads the first of the named fields that the class declares (static when instance is null). */
    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field f = classToAccess.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(instance);
            } catch (NoSuchFieldException e) {
                // try the next name
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // FML throws UnableToAccessFieldException here instead.
        throw new IllegalStateException("no field " + String.join(", ", fieldNames) + " in " + classToAccess.getName());
    }
}
