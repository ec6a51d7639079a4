package ml.luxinfine.hooks.internal.injects.precise;

import java.util.function.IntSupplier;

import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.ASMUtils.LocalVar;
import ml.luxinfine.hooks.api.InjectTarget;
import ml.luxinfine.hooks.internal.ClassesDataCache;
import ml.luxinfine.hooks.internal.HookUtils;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.helper.configrules.HookStrings;

public class BeforeInvokeInjector extends AbstractInvokeInjector {
	public BeforeInvokeInjector(ClassesDataCache cache, String hookOwner, String hookName, String hookDesc, String targetName, String targetDesc, String[] targetInfo, boolean createMethodIfAbsent, byte createLocalVarsCount, String[] required, String[] blacklisted, boolean mandatory, String conditionOwner, String conditionMethod) {
		super(cache, hookOwner, hookName, hookDesc, targetName, targetDesc, InjectTarget.BEFORE_INVOKE, targetInfo, createMethodIfAbsent, createLocalVarsCount, required, blacklisted, mandatory, conditionOwner, conditionMethod);
		// The hook descriptor must end with the fixed suffix; otherwise construction fails.
		if (!hookDesc.endsWith(HookStrings.VOID_DESC_SUFFIX)) throw new IllegalArgumentException(HookStrings.INVOKE_HOOK_NOT_VOID);
	}
	
	@Override
	protected InsnList createInjection(ClassNode cnode, MethodNode mnode, MethodInsnNode call, boolean hasContext, IntSupplier tempSupplier, int localIndex, int cid) {
		InsnList insnList = new InsnList();
		// A static call has no receiver on the stack to stash.
		boolean isStatic = call.getOpcode() == Opcodes.INVOKESTATIC;
		boolean isConstructor = call.name.equals(HookStrings.CONSTRUCTOR_NAME);
		Type[] args = Type.getArgumentTypes(call.desc);
		LocalVar[] locals = new LocalVar[args.length];
		// the invoke's arguments (and owner) are stashed in locals so they can be pushed again after the hook call
		for (int i = locals.length - 1; i >= 0; i--) {
			LocalVar cur = ASMUtils.createLocalField(mnode, args[i]);
			insnList.add(cur.store());
			locals[i] = cur;
		}
		// When the call is static or a constructor call, no receiver is stored
		// or passed to the hook.
		LocalVar owner = !isStatic && !isConstructor ? ASMUtils.createLocalField(mnode, Type.getObjectType(call.owner)) : null;
		// The owner is stored and then loaded straight back, so the hook receives it as its first
		// argument.
		if (owner != null) {
			insnList.add(owner.store());
			insnList.add(owner.load());
		}
		for (LocalVar local : locals) insnList.add(local.load());
		int varIndex = 0;
		// Slot 0 holds "this" only in an instance method; parameters start after it, and long or
		// double take two slots each.
		if ((mnode.access & Opcodes.ACC_STATIC) == 0) insnList.add(new VarInsnNode(Opcodes.ALOAD, varIndex++));
		for (Type arg : Type.getArgumentTypes(mnode.desc)) {
			insnList.add(new VarInsnNode(ASMUtils.getLoadOpcode(arg), varIndex));
			varIndex += arg.getSize();
		}
		// When the hook takes an IHookContext it gets a context object in the temp slot, and
		// applyContext then acts on the result after the hook returns.
		if (hasContext) {
			insnList.add(HookUtils.createContext(tempSupplier.getAsInt(), localIndex, cid, null, false));
			insnList.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
		}
		insnList.add(new MethodInsnNode(Opcodes.INVOKESTATIC, hookOwner, hookName, hookDesc, false));
		if (hasContext) {
			insnList.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
			insnList.add(HookUtils.applyContext(mnode));
		}
		// The stack is rebuilt from the locals in original order so the original invoke runs
		// unchanged after the hook.
		if (owner != null) insnList.add(owner.load());
		for (LocalVar local : locals) insnList.add(local.load());
		insnList.add(new MethodInsnNode(call.getOpcode(), call.owner, call.name, call.desc, call.itf));
		return insnList;
	}
	
	@Override
	public void prepare(ClassesDataCache cache, String methodClinitOwner, String methodClinitDesc) {
		super.prepare(cache, methodClinitOwner, methodClinitDesc);
	}
}
