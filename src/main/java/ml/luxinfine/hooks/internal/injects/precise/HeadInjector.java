/*
 * Inserts a call to a static hook at the start of a target method. The hook receives the method's
 * receiver and arguments and, when its last parameter is IHookContext, a context that is built
 * before the call and applied after it. The constructor rejects any targetInfo and any hook that
 * does not return void. inject checks the parameter count, asks the condition callback, builds the
 * instruction list and places it before a HeadEnd label. That label is created once per method and
 * reused, so each later HEAD hook lands after the earlier ones but before the method's own code.
 */
package ml.luxinfine.hooks.internal.injects.precise;

import java.util.function.IntSupplier;

import ml.luxinfine.helper.utils.objects.ClassAccessor;
import ml.luxinfine.hooks.api.InjectTarget;
import ml.luxinfine.hooks.internal.ClassesDataCache;
import ml.luxinfine.hooks.internal.HookUtils;
import ml.luxinfine.hooks.internal.injects.BaseInjector;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Calls the hook at the start of the method, after earlier HEAD hooks, and in a constructor after
 * its super or this constructor call.
 */
public class HeadInjector extends BaseInjector {
	
	public HeadInjector(ClassesDataCache cache, String hookOwner, String hookName, String hookDesc, String targetName, String targetDesc, String[] targetInfo, boolean createMethodIfAbsent, byte createLocalVarsCount, String[] required, String[] blacklisted, boolean mandatory, String conditionOwner, String conditionMethod) {
		super(hookOwner, hookName, hookDesc, targetName, targetDesc, InjectTarget.HEAD, targetInfo, createMethodIfAbsent, createLocalVarsCount, required, blacklisted, mandatory, conditionOwner, conditionMethod);
		if (targetInfo.length != 0) throw new IllegalArgumentException("HEAD hooks take no targetInfo: " + this);
		if (!hookDesc.endsWith(")V")) throw new IllegalArgumentException("Hook must return void: " + this);
	}
	
	@Override
	protected boolean inject(ClassNode cnode, ClassAccessor cacc, MethodNode mnode, IntSupplier tempSupplier, int localIndex) {
		boolean isStatic = (mnode.access & Opcodes.ACC_STATIC) != 0;
		// This checks only the count, not the types. For example, an instance method with two
		// arguments needs a hook with three parameters, or four when the hook takes the context.
		if (Type.getArgumentTypes(hookDesc).length - (hasContextArg ? 1 : 0) != Type.getArgumentTypes(mnode.desc).length + (isStatic ? 0 : 1))
			throw new IllegalStateException("Hook arguments do not match " + cnode.name + '.' + mnode.name + mnode.desc + ": " + this);
		// A site the condition rejects still counts as handled, so true is returned and the method
		// is left unchanged.
		if (!shouldInject(cacc, cnode, mnode, 0)) return true;
		InsnList list = HookUtils.loadArguments(isStatic, mnode.desc);
		if (hasContextArg) {
			list.add(HookUtils.createContext(tempSupplier.getAsInt(), localIndex, 0, null, false));
			list.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
		}
		list.add(new MethodInsnNode(Opcodes.INVOKESTATIC, hookOwner, hookName, hookDesc, false));
		if (hasContextArg) {
			list.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
			list.add(HookUtils.applyContext(mnode));
		}
		// Inserting before the shared mark places this hook's code after any HEAD hook already
		// placed there.
		mnode.instructions.insertBefore(headEnd(mnode), list);
		return true;
	}
	
	/**
	 * The mark that ends the method's head: code inserted before it runs after earlier HEAD hooks.
	 */
	private static AbstractInsnNode headEnd(MethodNode mnode) {
		for (AbstractInsnNode insn : mnode.instructions)
			if (insn instanceof HeadEnd) return insn;
		// In an ordinary method the mark goes before the first instruction.
		AbstractInsnNode at = mnode.instructions.getFirst();
		if (mnode.name.equals("<init>")) {
			// The first constructor call not matched by an earlier NEW is the super or this call.
			int news = 0;
			// Example: for super(new B()), NEW B raises news to 1. At B's <init>, news is 1, so
			// the loop goes on and news drops to 0. At the super <init>, news is 0, so the loop
			// stops there.
			for (; at != null; at = at.getNext()) {
				if (at.getOpcode() == Opcodes.NEW) news++;
				else if (at.getOpcode() == Opcodes.INVOKESPECIAL && ((MethodInsnNode) at).name.equals("<init>") && news-- == 0) break;
			}
			// The mark goes just after the super or this call, so the hook runs once the instance
			// is initialised.
			at = at.getNext();
		}
		HeadEnd mark = new HeadEnd();
		mnode.instructions.insertBefore(at, mark);
		return mark;
	}
	
	/**
	 * A LabelNode subclass, so that later calls of headEnd can find the mark by its type.
	 */
	private static final class HeadEnd extends LabelNode {
	}
}
