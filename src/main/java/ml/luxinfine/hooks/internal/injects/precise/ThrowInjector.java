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
	
	public ThrowInjector(ClassesDataCache cache, String targetClass, String methodName, String methodDesc, String clinitOwner, String clinitDesc, String[] clinitAccept, boolean isArgumentsProvider, byte argumentsProviderDepth, String[] targetClinitOwners, String[] targetClinitDescs, boolean gameClass, String targetOwner, String targetDesc) {
		super(targetClass, methodName, methodDesc, clinitOwner, clinitDesc, InjectTarget.THROW, clinitAccept, isArgumentsProvider, argumentsProviderDepth, targetClinitOwners, targetClinitDescs, gameClass, targetOwner, targetDesc);
		// Throw hooks accept no extra capture arguments, so any non-empty list is rejected.
		if (clinitAccept.length != 0) throw new IllegalArgumentException(HookStrings.THROW_HOOK_TARGET_INFO);
		if (!methodDesc.endsWith(HookStrings.VOID_DESC_SUFFIX)) throw new IllegalArgumentException(HookStrings.THROW_HOOK_NOT_VOID);
	}
	
	@Override
	protected boolean inject(ClassNode cnode, ClassAccessor cacc, MethodNode mnode, IntSupplier tempSupplier, int localIndex) {
		boolean isStatic = (mnode.access & Opcodes.ACC_STATIC) != 0;
		Type[] methodArgs = Type.getArgumentTypes(hookDesc);
		Type[] nodeArgs = Type.getArgumentTypes(mnode.desc);
		
		// a trailing argument of this exact type receives the hook context instead of a method argument
		boolean vararg = methodArgs.length != 0 && methodArgs[methodArgs.length - 1].getDescriptor().equals(HookStrings.DESC_PACKAGE_START + HookStrings.HOOKS_API_PACKAGE + HookStrings.CONTEXT_DESC_END);
		int index = methodArgs.length - (vararg ? 1 : 0);
		
		// The hook must take one argument per method parameter, plus one for "this" when the
		// method is non-static, e.g. an instance method (int, String) needs three.
		int opIndex = nodeArgs.length + (!isStatic ? 1 : 0);
		
		if (index != opIndex) throw new IllegalStateException(HookStrings.ARGS_MISMATCH_PREFIX + this + HookStrings.ARGS_MISMATCH_CLASS + cnode.name + HookStrings.ARGS_MISMATCH_METHOD + mnode.name + mnode.desc);
		
		// Counts throw sites in visit order; it is also the id passed to shouldInject and to the
		// context.
		AtomicInteger throwId = new AtomicInteger();
		ASMUtils.injectBeforeThrows(mnode, instr -> {
			InsnList list = new InsnList();
			// Skipped sites still advance the counter, so ids stay tied to site position and not
			// to injected sites.
			if (!shouldInject(cacc, cnode, mnode, throwId.get())) {
				throwId.getAndIncrement();
				return list;
			}
			if (vararg) {
				// the exception about to be thrown, for createContext to read from the context's slot
				list.add(new InsnNode(Opcodes.DUP));
				list.add(new VarInsnNode(Opcodes.ASTORE, tempSupplier.getAsInt()));
			}
			int opRef = 0;
			if (!isStatic) list.add(new VarInsnNode(Opcodes.ALOAD, opRef++));
			
			for (Type arg : nodeArgs) {
				list.add(new VarInsnNode(ASMUtils.getLoadOpcode(arg), opRef));
				opRef += arg.getSize();
			}
			
			if (vararg) {
				int i = throwId.get();
				// The context is built around the throw instruction so applyContext can act on it
				// once the hook returns.
				list.add(HookUtils.createContext(tempSupplier.getAsInt(), localIndex, i, instr, true));
				list.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
			}
			list.add(new MethodInsnNode(Opcodes.INVOKESTATIC, hookOwner, hookName, hookDesc, false));
			
			if (vararg) {
				list.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
				list.add(HookUtils.applyContext(mnode));
			}
			
			throwId.getAndIncrement();
			return list;
		});
		
		// True when at least one throw site was visited; a skipped site also counts.
		return throwId.get() > 0;
	}
}
