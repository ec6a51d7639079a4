// Stand-in for FML's EventBus: posts events to the registered @SubscribeEvent methods that take them.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

    /** Subscribes the object's public @SubscribeEvent methods with one Event parameter. */
    public void register(Object target) {
        for (Method m : target.getClass().getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                listeners.add(new Object[]{target, m});
    }

    /** Returns whether the event was cancelled; once it is, the listeners after are not called. */
    public boolean post(Event event) {
        // Listeners run in the order they were registered, and the loop stops at the first
        // cancellation. FML orders them by priority and still calls receiveCanceled listeners.
        for (Object[] l : listeners) {
            if (event.isCanceled()) break;
            Method m = (Method) l[1];
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(l[0], event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
