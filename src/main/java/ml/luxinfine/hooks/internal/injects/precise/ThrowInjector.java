/*
 * Injects a call to a static void hook just before each throw site of a target method that passes
 * shouldInject, passing the receiver and all method arguments and, optionally, a hook context
 * built around the exception. The constructor rejects any target info and any non-void hook.
 * inject checks the hook's parameter count, then hands ASMUtils.injectBeforeThrows a callback that
 * builds one instruction list per throw site, numbering the sites in the order they are visited.
 */
package ml.luxinfine.hooks.internal.injects.precise;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntSupplier;

import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;
import ml.luxinfine.hooks.api.InjectTarget;
import ml.luxinfine.hooks.internal.ClassesDataCache;
import ml.luxinfine.hooks.internal.HookUtils;
import ml.luxinfine.hooks.internal.injects.BaseInjector;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.helper.configrules.HookStrings;

public class ThrowInjector extends BaseInjector {
	
	public ThrowInjector(ClassesDataCache cache, String hookOwner, String hookName, String hookDesc, String targetName, String targetDesc, String[] targetInfo, boolean createMethodIfAbsent, byte createLocalVarsCount, String[] required, String[] blacklisted, boolean mandatory, String conditionOwner, String conditionMethod) {
		super(hookOwner, hookName, hookDesc, targetName, targetDesc, InjectTarget.THROW, targetInfo, createMethodIfAbsent, createLocalVarsCount, required, blacklisted, mandatory, conditionOwner, conditionMethod);
		// Throw hooks take no targetInfo, so any non-empty targetInfo is rejected.
		if (targetInfo.length != 0) throw new IllegalArgumentException(HookStrings.THROW_HOOK_TARGET_INFO);
		if (!hookDesc.endsWith(HookStrings.VOID_DESC_SUFFIX)) throw new IllegalArgumentException(HookStrings.THROW_HOOK_NOT_VOID);
	}
	
	@Override
	protected boolean inject(ClassNode cnode, ClassAccessor cacc, MethodNode mnode, IntSupplier tempSupplier, int localIndex) {
		boolean isStatic = (mnode.access & Opcodes.ACC_STATIC) != 0;
		Type[] hookArgs = Type.getArgumentTypes(hookDesc);
		Type[] targetArgs = Type.getArgumentTypes(mnode.desc);
		
		// a trailing argument of this exact type receives the hook context instead of a method argument
		boolean hasContext = hookArgs.length != 0 && hookArgs[hookArgs.length - 1].getDescriptor().equals(HookStrings.DESC_PACKAGE_START + HookStrings.HOOKS_API_PACKAGE + HookStrings.CONTEXT_DESC_END);
		int hookArgCount = hookArgs.length - (hasContext ? 1 : 0);
		
		// Instance methods pass this first, so an instance method taking (int, String) needs a
		// hook with three parameters, or four with a trailing context; only the counts are
		// compared, not the types.
		int expectedArgCount = targetArgs.length + (!isStatic ? 1 : 0);
		
		if (hookArgCount != expectedArgCount) throw new IllegalStateException(HookStrings.ARGS_MISMATCH_PREFIX + this + HookStrings.ARGS_MISMATCH_CLASS + cnode.name + HookStrings.ARGS_MISMATCH_METHOD + mnode.name + mnode.desc);
		
		// A mutable counter the lambda can change; it numbers throw sites in the order
		// injectBeforeThrows visits them.
		AtomicInteger throwId = new AtomicInteger();
		ASMUtils.injectBeforeThrows(mnode, instr -> {
			InsnList list = new InsnList();
			// Skipped throw sites still advance the counter, so each later site keeps its
			// positional id.
			if (!shouldInject(cacc, cnode, mnode, throwId.get())) {
				throwId.getAndIncrement();
				return list;
			}
			if (hasContext) {
				// the exception about to be thrown, for createContext to read from the context's slot
				list.add(new InsnNode(Opcodes.DUP));
				list.add(new VarInsnNode(Opcodes.ASTORE, tempSupplier.getAsInt()));
			}
			// Locals are reloaded from slot 0 upward, and long and double take two slots, so an
			// instance method taking (long, int) loads slots 1 and 3.
			int slot = 0;
			if (!isStatic) list.add(new VarInsnNode(Opcodes.ALOAD, slot++));
			
			for (Type arg : targetArgs) {
				list.add(new VarInsnNode(ASMUtils.getLoadOpcode(arg), slot));
				slot += arg.getSize();
			}
			
			if (hasContext) {
				int i = throwId.get();
				list.add(HookUtils.createContext(tempSupplier.getAsInt(), localIndex, i, instr, true));
				list.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
			}
			list.add(new MethodInsnNode(Opcodes.INVOKESTATIC, hookOwner, hookName, hookDesc, false));
			
			if (hasContext) {
				list.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
				// applyContext acts on the context after the hook returns, reading it from the
				// temp slot just loaded.
				list.add(HookUtils.applyContext(mnode));
			}
			
			throwId.getAndIncrement();
			return list;
		});
		
		// True when the method had at least one throw site, even if shouldInject skipped all of
		// them.
		return throwId.get() > 0;
	}
}
