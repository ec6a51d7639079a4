package ml.luxinfine.helper.utils;

import java.util.function.Function;

import net.minecraft.launchwrapper.Launch;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Helpers for editing classes with the ASM tree API.
 */
public final class ASMUtils {

    private ASMUtils() {
    }

    /**
     * True in a deobfuscated (development) environment, where game members carry MCP names.
     */
    public static boolean isDevEnvironment() {
        return Launch.blackboard != null && Boolean.TRUE.equals(Launch.blackboard.get("fml.deobfuscatedEnvironment"));
    }

    /**
     * Adds a private instance field with a name no other field of the class has.
     */
    public static GlobalVar createClassField(Type type, ClassNode node) {
        String name = "luxinfine$field";
        // Example: luxinfine$field, then luxinfine$field0, luxinfine$field1.
        for (int i = 0; hasField(node, name); i++) name = "luxinfine$field" + i;
        // No initial value, so the field starts as zero or null.
        node.fields.add(new FieldNode(Opcodes.ACC_PRIVATE | Opcodes.ACC_SYNTHETIC | Opcodes.ACC_TRANSIENT, name, type.getDescriptor(), null, null));
        // name and desc are what field instructions need to reach it.
        return new GlobalVar(name, type.getDescriptor());
    }

    private static boolean hasField(ClassNode node, String name) {
        for (FieldNode field : node.fields)
            if (field.name.equals(name)) return true;
        return false;
    }

    /**
     * Reserves a new local variable slot in the method.
     */
    public static LocalVar createLocalField(MethodNode method, Type type) {
        // The new slot is the first one past the method's current locals.
        LocalVar var = new LocalVar(method.maxLocals, type);
        // Long and double take two slots, so the next variable does not overlap.
        method.maxLocals += type.getSize();
        return var;
    }

    public static int getLoadOpcode(Type type) {
        // Example: int gives ILOAD, long LLOAD, any object ALOAD.
        return type.getOpcode(Opcodes.ILOAD);
    }

    /**
     * Calls perThrow for every throw instruction in code order, also for those it returns an
     * empty list, and inserts each returned list before its throw.
     */
    public static void injectBeforeThrows(MethodNode method, Function<AbstractInsnNode, InsnList> perThrow) {
        // Iterates a copy, so inserted instructions are not visited.
        for (AbstractInsnNode insn : method.instructions.toArray()) {
            if (insn.getOpcode() != Opcodes.ATHROW) continue;
            InsnList list = perThrow.apply(insn);
            // An empty list inserts nothing.
            if (list.size() != 0) method.instructions.insertBefore(insn, list);
        }
    }

    public static final class GlobalVar {
        public final String name, desc;

        public GlobalVar(String name, String desc) {
            this.name = name;
            this.desc = desc;
        }
    }

    public static final class LocalVar {
        public final int index;
        public final Type type;

        public LocalVar(int index, Type type) {
            this.index = index;
            this.type = type;
        }

        // Each call gives a new node, as a node can be in one list only.
        public VarInsnNode store() {
            return new VarInsnNode(type.getOpcode(Opcodes.ISTORE), index);
        }

        public VarInsnNode load() {
            return new VarInsnNode(type.getOpcode(Opcodes.ILOAD), index);
        }
    }
}
