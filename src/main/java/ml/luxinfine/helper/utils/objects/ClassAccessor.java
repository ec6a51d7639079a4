package ml.luxinfine.helper.utils.objects;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;

/**
 * Class hierarchy data read from class file headers through the context class loader, so no
 * class is loaded to answer.
 */
public class ClassAccessor {

    /**
     * Shared across threads; only classes that were found are cached, so a missing one is looked
     * up again on every call.
     */
    private static final Map<String, ClassAccessor> cache = new ConcurrentHashMap<>();

    private final String name, superName;
    private final String[] interfaces;
    private final int access;

    public ClassAccessor(ClassReader reader) {
        name = reader.getClassName();
        superName = reader.getSuperName();
        interfaces = reader.getInterfaces();
        access = reader.getAccess();
    }

    /**
     * Null when no class file of that name is found.
     */
    public static ClassAccessor getClassInfo(String internalName) {
        // Two threads may read the same class file at once; the later put replaces the first.
        ClassAccessor info = cache.get(internalName);
        if (info != null) return info;
        // Names are internal, so "a/b/C" is read from the resource "a/b/C.class".
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(internalName + ".class")) {
            if (in == null) return null;
            info = new ClassAccessor(new ClassReader(in));
        } catch (Exception e) {
            return null;
        }
        cache.put(internalName, info);
        return info;
    }

    public String getName() {
        return name;
    }

    public boolean isInterface() {
        return (access & Opcodes.ACC_INTERFACE) != 0;
    }

    public ClassAccessor getParent() {
        // Null for java/lang/Object, whose header has no super name.
        return superName == null ? null : getClassInfo(superName);
    }

    /**
     * True when this class is the named type or extends or implements it, directly or not.
     */
    public boolean isInstanceOf(String internalName) {
        // Checks its own name, then the whole super chain, then each interface's chain.
        if (name.equals(internalName) || superName != null && isInstanceOf(superName, internalName)) return true;
        for (String i : interfaces)
            if (isInstanceOf(i, internalName)) return true;
        return false;
    }

    // A type with no class file still matches its own name.
    private static boolean isInstanceOf(String type, String internalName) {
        ClassAccessor info = getClassInfo(type);
        return info != null ? info.isInstanceOf(internalName) : type.equals(internalName);
    }
}
