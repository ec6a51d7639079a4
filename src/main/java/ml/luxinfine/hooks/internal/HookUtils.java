package ml.luxinfine.hooks.internal;

import static org.objectweb.asm.Opcodes.*;

import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Bytecode snippets shared by the injectors.
 */
public final class HookUtils
{
	/**
	 * Generated code refers to this class and its fields by name only, so renaming them must be
	 * mirrored here.
	 */
	private static final String CONTEXT = "ml/luxinfine/hooks/internal/HookContextImpl";
	
	/**
	 * Internal name of the class being transformed on this thread, the context's source class.
	 */
	public static final ThreadLocal<String> currentClass = new ThreadLocal<>();
	
	private HookUtils() {}
	
	/**
	 * Pushes "this" (for an instance method) and every argument of a method with that descriptor.
	 */
	public static InsnList loadArguments(boolean isStatic, String desc)
	{
		InsnList list = new InsnList();
		int slot = 0;
		if(!isStatic)
			list.add(new VarInsnNode(ALOAD, slot++));
		for(Type arg : Type.getArgumentTypes(desc))
		{
			list.add(new VarInsnNode(ASMUtils.getLoadOpcode(arg), slot));
			// long and double take two slots: for a static (JI)V the long is in slots 0 and 1, the
			// int in slot 2.
			slot += arg.getSize();
		}
		return list;
	}
	
	/**
	 * Stores a new HookContextImpl in ctxSlot, with the site index, the custom vars array of
	 * customVarsSlot (if not -1) and whether the site is a throw. At a throw site the caller has put
	 * the exception about to be thrown in ctxSlot: it becomes the redirected value. Leaves the stack
	 * as it was.
	 */
	public static InsnList createContext(int ctxSlot, int customVarsSlot, int injectIndex, AbstractInsnNode site, boolean exceptionSite)
	{
		InsnList list = new InsnList();
		list.add(new TypeInsnNode(NEW, CONTEXT));
		list.add(new InsnNode(DUP));
		// currentClass must be set by the caller; the transformer sets it around all injection.
		list.add(new LdcInsnNode(Type.getObjectType(currentClass.get())));
		list.add(new MethodInsnNode(INVOKESPECIAL, CONTEXT, "<init>", "(Ljava/lang/Class;)V", false));
		// The new context is on the stack now. ctxSlot still holds the exception here and is
		// overwritten just below, so this must come first.
		if(site != null && site.getOpcode() == ATHROW)
		{
			// DUP keeps the context on the stack after each PUTFIELD.
			list.add(new InsnNode(DUP));
			list.add(new VarInsnNode(ALOAD, ctxSlot));
			list.add(new FieldInsnNode(PUTFIELD, CONTEXT, "redirected", "Ljava/lang/Object;"));
			list.add(new InsnNode(DUP));
			list.add(new InsnNode(ICONST_1));
			list.add(new FieldInsnNode(PUTFIELD, CONTEXT, "redirectedPresent", "Z"));
		}
		// The stack is back to what it was before this list.
		list.add(new VarInsnNode(ASTORE, ctxSlot));
		list.add(new VarInsnNode(ALOAD, ctxSlot));
		list.add(new LdcInsnNode(injectIndex));
		list.add(new FieldInsnNode(PUTFIELD, CONTEXT, "index", "I"));
		if(customVarsSlot >= 0)
		{
			list.add(new VarInsnNode(ALOAD, ctxSlot));
			list.add(new VarInsnNode(ALOAD, customVarsSlot));
			list.add(new FieldInsnNode(PUTFIELD, CONTEXT, "customVars", "[Ljava/lang/Object;"));
		}
		if(exceptionSite)
		{
			list.add(new VarInsnNode(ALOAD, ctxSlot));
			list.add(new InsnNode(ICONST_1));
			list.add(new FieldInsnNode(PUTFIELD, CONTEXT, "caughtException", "Z"));
		}
		return list;
	}
	
	/**
	 * Takes the context on the stack; if the hook called exit, returns the exit value from the
	 * target method (unboxed for a primitive return type).
	 */
	public static InsnList applyContext(MethodNode target)
	{
		InsnList list = new InsnList();
		LabelNode go = new LabelNode();
		Type ret = Type.getReturnType(target.desc);
		// DUP keeps the context for the normal path, where it is popped after go, so both paths
		// leave the stack as it was.
		list.add(new InsnNode(DUP));
		list.add(new FieldInsnNode(GETFIELD, CONTEXT, "doExit", "Z"));
		list.add(new JumpInsnNode(IFEQ, go));
		if(ret.getSort() == Type.VOID)
			list.add(new InsnNode(POP));
		else
		{
			list.add(new FieldInsnNode(GETFIELD, CONTEXT, "exitValue", "Ljava/lang/Object;"));
			// Array and object sorts only need a cast to the return type.
			if(ret.getSort() >= Type.ARRAY)
				list.add(new TypeInsnNode(CHECKCAST, ret.getInternalName()));
			else
			{
				// Numeric primitives unbox through Number, so an Integer exit value also works for
				// a long return, via longValue.
				String box = ret.getSort() == Type.BOOLEAN ? "java/lang/Boolean" : ret.getSort() == Type.CHAR ? "java/lang/Character" : "java/lang/Number";
				list.add(new TypeInsnNode(CHECKCAST, box));
				// E.g. "int" + "Value" gives intValue with descriptor ()I.
				list.add(new MethodInsnNode(INVOKEVIRTUAL, box, ret.getClassName() + "Value", "()" + ret.getDescriptor(), false));
			}
		}
		list.add(new InsnNode(ret.getOpcode(IRETURN)));
		list.add(go);
		list.add(new InsnNode(POP));
		return list;
	}
	
	/**
	 * True when the class is (a subclass of) an included type and of no excluded one, and its
	 * parent does not get the fields already.
	 */
	public static boolean processFields(ClassNode node, ClassAccessor tree, String[] included, String[] excluded)
	{
		ClassAccessor parent = tree.getParent();
		// Only the topmost included class gets the fields: if B extends an included A, A gets them
		// and B is skipped.
		return isAny(tree, included) && !isAny(tree, excluded) && (parent == null || !isAny(parent, included));
	}
	
	private static boolean isAny(ClassAccessor tree, String[] names)
	{
		for(String name : names)
			if(tree.isInstanceOf(name))
				return true;
		return false;
	}
}
