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
	public BeforeInvokeInjector(ClassesDataCache cache, String targetClass, String methodName, String methodDesc, String clinitOwner, String clinitDesc, String[] clinitAccept, boolean isArgumentsProvider, byte argumentsProviderDepth, String[] targetClinitOwners, String[] targetClinitDescs, boolean gameClass, String targetOwner, String targetDesc) {
		super(cache, targetClass, methodName, methodDesc, clinitOwner, clinitDesc, InjectTarget.BEFORE_INVOKE, clinitAccept, isArgumentsProvider, argumentsProviderDepth, targetClinitOwners, targetClinitDescs, gameClass, targetOwner, targetDesc);
		// The hook descriptor must end with the fixed suffix; otherwise construction fails.
		if (!methodDesc.endsWith(HookStrings.VOID_DESC_SUFFIX)) throw new IllegalArgumentException(HookStrings.INVOKE_HOOK_NOT_VOID);
	}
	
	@Override
	protected InsnList createInjection(ClassNode cnode, MethodNode mnode, MethodInsnNode bodyMNode, boolean interfaceMethod, IntSupplier tempSupplier, int localIndex, int cid) {
		InsnList insnList = new InsnList();
		// Opcode 184 is INVOKESTATIC; a static call has no receiver on the stack to stash.
		boolean isStatic = bodyMNode.getOpcode() == 184;
		boolean returnsFlag = bodyMNode.name.equals(HookStrings.CONSTRUCTOR_NAME);
		Type[] args = Type.getArgumentTypes(bodyMNode.desc);
		LocalVar[] locals = new LocalVar[args.length];
		// the invoke's arguments (and owner) are stashed in locals so they can be pushed again after the hook call
		for (int i = locals.length - 1; i >= 0; i--) {
			ASMUtils.LocalVar cur = ASMUtils.createLocalField(mnode, args[i]);
			insnList.add(cur.store());
			locals[i] = cur;
		}
		// When the call is static or its name matches NO_OWNER_METHOD_NAME, no receiver is stored
		// or passed to the hook.
		LocalVar owner = !isStatic && !returnsFlag ? ASMUtils.createLocalField(mnode, Type.getObjectType(bodyMNode.owner)) : null;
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
		// For an interface method the hook gets a context object in the temp slot, and
		// applyContext then acts on the result after the hook returns.
		if (interfaceMethod) {
			insnList.add(HookUtils.createContext(tempSupplier.getAsInt(), localIndex, cid, null, false));
			insnList.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
		}
		insnList.add(new MethodInsnNode(Opcodes.INVOKESTATIC, hookOwner, hookName, hookDesc, false));
		if (interfaceMethod) {
			insnList.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
			insnList.add(HookUtils.applyContext(mnode));
		}
		// The stack is rebuilt from the locals in original order so the original invoke runs
		// unchanged after the hook.
		if (owner != null) insnList.add(owner.load());
		for (LocalVar local : locals) insnList.add(local.load());
		insnList.add(new MethodInsnNode(bodyMNode.getOpcode(), bodyMNode.owner, bodyMNode.name, bodyMNode.desc, bodyMNode.itf));
		return insnList;
	}
	
	@Override
	public void prepare(ClassesDataCache cache, String methodClinitOwner, String methodClinitDesc) {
		super.prepare(cache, methodClinitOwner, methodClinitDesc);
	}
}
