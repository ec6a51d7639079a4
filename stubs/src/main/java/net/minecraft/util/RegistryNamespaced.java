// Stand-in for the host class: a registry of objects by name ("modid:name") and by number.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new HashMap<>();
    private final Map<Object, String> names = new HashMap<>();
    private final Map<Integer, Object> byId = new HashMap<>();
    private final Map<Object, Integer> ids = new HashMap<>();

    public void func_148756_a(int id, String name, Object o) {
        byName.put(name, o);
        names.put(o, name);
        byId.put(id, o);
        ids.put(o, id);
    }

    /** getNameForObject, null if not registered */
    public String func_148750_c(Object o) {
        return names.get(o);
    }

    /** getObject, null if not registered */
    public Object func_82594_a(String name) {
        return byName.get(name);
    }

    /** getIDForObject, -1 if not registered */
    public int func_148757_b(Object o) {
        return ids.getOrDefault(o, -1);
    }

    public Object func_148754_a(int id) {
        return byId.get(id);
    }
}
