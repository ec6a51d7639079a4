package ml.luxinfine.hooks.internal.injects.precise;

import java.util.Arrays;
import java.util.function.IntSupplier;

import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;
import ml.luxinfine.hooks.api.InjectTarget;
import ml.luxinfine.hooks.internal.ClassesDataCache;
import ml.luxinfine.hooks.internal.injects.BaseInjector;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Injects at each call, in the target method, of the method that targetInfo names:
 * {owner, name, desc[, SRG name]}; an empty owner or desc matches any, and the owner also matches
 * its subclasses.
 */
public abstract class AbstractInvokeInjector extends BaseInjector {
	protected final ClassesDataCache cache;
	protected final String invokeOwner, invokeName, invokeDesc;
	
	protected AbstractInvokeInjector(ClassesDataCache cache, String hookOwner, String hookName, String hookDesc, String targetName, String targetDesc, InjectTarget target, String[] targetInfo, boolean createMethodIfAbsent, byte createLocalVarsCount, String[] required, String[] blacklisted, boolean mandatory, String conditionOwner, String conditionMethod) {
		super(hookOwner, hookName, hookDesc, targetName, targetDesc, target, targetInfo, createMethodIfAbsent, createLocalVarsCount, required, blacklisted, mandatory, conditionOwner, conditionMethod);
		// Owner and name are required; a missing descriptor becomes "" and matches any call.
		if (targetInfo.length < 2) throw new IllegalArgumentException("targetInfo must name the invoked method: {owner, name, desc[, SRG name]}");
		this.cache = cache;
		invokeOwner = targetInfo[0];
		// The fourth entry replaces the name only outside the dev environment.
		invokeName = targetInfo.length > 3 && !ASMUtils.isDevEnvironment() ? targetInfo[3] : targetInfo[1];
		invokeDesc = targetInfo.length > 2 ? targetInfo[2] : "";
	}
	
	/**
	 * Replaces each matching call with the list createInjection builds; the list makes the call
	 * again itself. cid counts every matching call, also the ones the condition skips. A call the
	 * hook's parameters do not fit fails the injection.
	 */
	@Override
	protected boolean inject(ClassNode cnode, ClassAccessor cacc, MethodNode mnode, IntSupplier tempSupplier, int localIndex) {
		int cid = 0;
		// toArray takes a snapshot, so the replacement lists, which make the call again, are not
		// visited in this loop.
		for (AbstractInsnNode insn : mnode.instructions.toArray()) {
			if (!(insn instanceof MethodInsnNode) || !isTargetCall((MethodInsnNode) insn)) continue;
			// Checked for every matching call, so a misfit fails even where the condition would
			// skip the call.
			checkArguments(cnode, mnode, (MethodInsnNode) insn);
			if (shouldInject(cacc, cnode, mnode, cid)) {
				// Inserting the list before the call and then removing the call puts the list in
				// its place.
				mnode.instructions.insertBefore(insn, createInjection(cnode, mnode, (MethodInsnNode) insn, hasContextArg, tempSupplier, localIndex, cid));
				mnode.instructions.remove(insn);
			}
			cid++;
		}
		// True when a matching call exists, even if the condition skipped all of them.
		return cid > 0;
	}
	
	private boolean isTargetCall(MethodInsnNode call) {
		if (!call.name.equals(invokeName) || !invokeDesc.isEmpty() && !call.desc.equals(invokeDesc)) return false;
		return invokeOwner.isEmpty() || isInstance(call.owner, invokeOwner);
	}
	
	private boolean isInstance(String type, String of) {
		ClassAccessor info = cache.getClassInfo(type);
		// Without cached class info, only an exact owner name counts.
		return info != null ? info.isInstanceOf(of) : type.equals(of);
	}
	
	/**
	 * The hook's parameters before the target method's must take the call's receiver (not for
	 * static calls or constructors) and its arguments.
	 */
	private void checkArguments(ClassNode cnode, MethodNode mnode, MethodInsnNode call) {
		Type[] hook = Type.getArgumentTypes(hookDesc), args = Type.getArgumentTypes(call.desc);
		// A constructor call has no usable receiver yet, so like a static call it passes none.
		int skip = call.getOpcode() == Opcodes.INVOKESTATIC || call.name.equals("<init>") ? 0 : 1;
		// Example: the call Foo.m(I)V inside instance method Bar.run()V with hook (LFoo;ILBar;)V
		// gives end 3 - 0 - 0 - 1 = 2, which equals skip 1 plus 1 argument.
		int end = hook.length - (hasContextArg ? 1 : 0) - Type.getArgumentTypes(mnode.desc).length - ((mnode.access & Opcodes.ACC_STATIC) != 0 ? 0 : 1);
		// If end is below skip, the first test already throws, before copyOfRange can see a
		// reversed range.
		if (end != skip + args.length || !Arrays.equals(Arrays.copyOfRange(hook, skip, end), args) || skip == 1 && !isInstance(call.owner, hook[0].getInternalName()))
			throw new IllegalStateException("Hook arguments do not match the call " + call.owner + '.' + call.name + call.desc + " in " + cnode.name + '.' + mnode.name + mnode.desc + ": " + this);
	}
	
	protected abstract InsnList createInjection(ClassNode cnode, MethodNode mnode, MethodInsnNode call, boolean hasContext, IntSupplier tempSupplier, int localIndex, int cid);
	
	/**
	 * Nothing to resolve here; subclasses may use the cache for the given owner and descriptor.
	 */
	public void prepare(ClassesDataCache cache, String owner, String desc) {
	}
}
