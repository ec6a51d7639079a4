/*
 * ASM ClassWriter whose common-superclass lookup reads type data through ClassAccessor instead of
 * the base class's own lookup.
 */
package ml.luxinfine.helper.utils.objects;

import org.objectweb.asm.ClassWriter;

import team.luxinfine.helper.configrules.HookStrings;

public class ASMClassWriter extends ClassWriter {

    public ASMClassWriter(int flags) {
        super(flags);
    }

    /**
     * Unknown types fall back to HookStrings.OBJECT_CLASS. When one type is an instance of the
     * other, the supertype is returned. If either type is an interface, the object class is
     * returned. Otherwise type1's parents are climbed until type2 is an instance of one of them,
     * or the chain runs out.
     */
    @Override protected String getCommonSuperClass(final String type1, final String type2) {
        ClassAccessor d = ClassAccessor.getClassInfo(type2);
        ClassAccessor c = ClassAccessor.getClassInfo(type1);
        if (c == null) return HookStrings.OBJECT_CLASS;
        if (d == null) return HookStrings.OBJECT_CLASS;
        if (d.isInstanceOf(c.getName())) {
            return c.getName();
        }
        if (c.isInstanceOf(d.getName())) {
            return d.getName();
        }
        if (c.isInterface() || d.isInterface()) {
            return HookStrings.OBJECT_CLASS;
        } else {
            do {
                c = c.getParent();
            } while (c != null && !d.isInstanceOf(c.getName()));
            if (c == null) {
                return HookStrings.OBJECT_CLASS;
            }
            return c.getName();
        }
    }
}
