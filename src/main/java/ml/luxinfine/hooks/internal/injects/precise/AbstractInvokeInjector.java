package ml.luxinfine.hooks.internal.injects.precise;

import java.util.function.IntSupplier;

import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;
import ml.luxinfine.hooks.api.InjectTarget;
import ml.luxinfine.hooks.internal.ClassesDataCache;
import ml.luxinfine.hooks.internal.injects.BaseInjector;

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
		if (targetInfo.length < 2) throw new IllegalArgumentException("targetInfo must name the invoked method: {owner, name, desc[, SRG name]}");
		this.cache = cache;
		invokeOwner = targetInfo[0];
		invokeName = targetInfo.length > 3 && !ASMUtils.isDevEnvironment() ? targetInfo[3] : targetInfo[1];
		invokeDesc = targetInfo.length > 2 ? targetInfo[2] : "";
	}
	
	/**
	 * Replaces each matching call with the list createInjection builds; the list makes the call
	 * again itself. cid counts every matching call, also the ones the condition skips.
	 */
	@Override
	protected boolean inject(ClassNode cnode, ClassAccessor cacc, MethodNode mnode, IntSupplier tempSupplier, int localIndex) {
		int cid = 0;
		for (AbstractInsnNode insn : mnode.instructions.toArray()) {
			if (!(insn instanceof MethodInsnNode) || !isTargetCall((MethodInsnNode) insn)) continue;
			if (shouldInject(cacc, cnode, mnode, cid)) {
				mnode.instructions.insertBefore(insn, createInjection(cnode, mnode, (MethodInsnNode) insn, hasContextArg, tempSupplier, localIndex, cid));
				mnode.instructions.remove(insn);
			}
			cid++;
		}
		return cid > 0;
	}
	
	private boolean isTargetCall(MethodInsnNode call) {
		if (!call.name.equals(invokeName) || !invokeDesc.isEmpty() && !call.desc.equals(invokeDesc)) return false;
		ClassAccessor owner = cache.getClassInfo(call.owner);
		return invokeOwner.isEmpty() || (owner != null ? owner.isInstanceOf(invokeOwner) : call.owner.equals(invokeOwner));
	}
	
	protected abstract InsnList createInjection(ClassNode cnode, MethodNode mnode, MethodInsnNode bodyMNode, boolean interfaceMethod, IntSupplier tempSupplier, int localIndex, int cid);
	
	/**
	 * Nothing to resolve here; subclasses may use the cache for the given owner and descriptor.
	 */
	public void prepare(ClassesDataCache cache, String owner, String desc) {
	}
}
