package ml.luxinfine.hooks.internal.injects;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Arrays;
import java.util.Set;
import java.util.function.IntSupplier;

import ml.luxinfine.helper.utils.objects.ClassAccessor;
import ml.luxinfine.hooks.api.InjectPriority;
import ml.luxinfine.hooks.api.InjectTarget;
import ml.luxinfine.hooks.internal.IndexedASMPatch;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.Launch;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * One @Inject hook: the static hook method, the target method and the rules that decide
 * whether it applies.
 */
public abstract class BaseInjector extends IndexedASMPatch {
	protected final String hookOwner, hookName, hookDesc;
	/** Target method name for this environment; an empty targetDesc matches by the hook's argument types. */
	public final String targetName, targetDesc;
	public final InjectTarget target;
	public final String[] targetInfo;
	public final boolean createMethodIfAbsent, mandatory;
	public final byte createLocalVarsCount;
	/** Mod ids or transformer class names. */
	public final String[] required, blacklisted;
	/** Null when there is no condition callback. */
	public final String conditionOwner, conditionMethod;
	/** Whether the hook's last parameter is IHookContext. */
	public final boolean hasContextArg;
	/**
	 * Mutable after construction and starts at DEFAULT.
	 */
	public InjectPriority priority = InjectPriority.DEFAULT;
	/**
	 * Resolved on the first shouldInject call that has a condition, then reused for later sites.
	 */
	private MethodHandle condition;
	
	protected BaseInjector(String hookOwner, String hookName, String hookDesc, String targetName, String targetDesc, InjectTarget target, String[] targetInfo, boolean createMethodIfAbsent, byte createLocalVarsCount, String[] required, String[] blacklisted, boolean mandatory, String conditionOwner, String conditionMethod) {
		this.hookOwner = hookOwner;
		this.hookName = hookName;
		this.hookDesc = hookDesc;
		this.targetName = targetName;
		this.targetDesc = targetDesc;
		this.target = target;
		this.targetInfo = targetInfo;
		this.createMethodIfAbsent = createMethodIfAbsent;
		this.createLocalVarsCount = createLocalVarsCount;
		this.required = required;
		this.blacklisted = blacklisted;
		this.mandatory = mandatory;
		this.conditionOwner = conditionOwner;
		this.conditionMethod = conditionMethod;
		// hookDesc must be a valid method descriptor, or construction throws; a hook with no
		// parameters never has a context argument.
		Type[] args = Type.getArgumentTypes(hookDesc);
		hasContextArg = args.length != 0 && args[args.length - 1].getDescriptor().equals("Lml/luxinfine/hooks/api/IHookContext;");
	}
	
	/**
	 * Injects into one matching method; false when the method has no place for this hook.
	 */
	protected abstract boolean inject(ClassNode cnode, ClassAccessor cacc, MethodNode mnode, IntSupplier tempSupplier, int localIndex);
	
	/**
	 * Final entry point, so every subclass is reached through inject with the same arguments.
	 */
	public final boolean injectInto(ClassNode cnode, ClassAccessor cacc, MethodNode mnode, IntSupplier tempSupplier, int localIndex) {
		return inject(cnode, cacc, mnode, tempSupplier, localIndex);
	}
	
	/**
	 * Asks the condition callback, public static boolean (String className, String methodName,
	 * String methodDesc, int injectIndex) of a public class, whether to inject at this site.
	 */
	protected boolean shouldInject(ClassAccessor cacc, ClassNode cnode, MethodNode mnode, int index) {
		if (conditionOwner == null) return true;
		try {
			if (condition == null) {
				// Class names arrive in internal form with '/', and Class.forName needs '.'; the
				// class is initialized on load.
				Class<?> owner = Class.forName(conditionOwner.replace('/', '.'), true, Thread.currentThread().getContextClassLoader());
				condition = MethodHandles.publicLookup().findStatic(owner, conditionMethod, MethodType.methodType(boolean.class, String.class, String.class, String.class, int.class));
			}
			// invokeExact needs the exact type (String, String, String, int)boolean, so the cast
			// to boolean must stay.
			return (boolean) condition.invokeExact(cnode.name, mnode.name, mnode.desc, index);
		} catch (Throwable t) {
			// Any failure ends up here: a missing class or method, or an exception from the
			// callback. When the lookup failed, condition stays null and the next call tries
			// again.
			throw new IllegalStateException("Condition callback " + conditionOwner + '.' + conditionMethod + " failed for " + this, t);
		}
	}
	
	/**
	 * All required mods or transformers are present and no blacklisted one is; mods are the ids
	 * the registry read, as classes may load before the host has found its mods.
	 */
	public boolean isAllowed(Set<String> mods) {
		// Empty required and blacklisted lists allow the hook.
		for (String name : required) if (!isPresent(mods, name)) return false;
		for (String name : blacklisted) if (isPresent(mods, name)) return false;
		return true;
	}
	
	private static boolean isPresent(Set<String> mods, String name) {
		// A name must equal a mod id or a transformer's full class name exactly.
		if (mods.contains(name)) return true;
		for (IClassTransformer transformer : Launch.classLoader.getTransformers())
			if (transformer.getClass().getName().equals(name)) return true;
		return false;
	}
	
	public boolean matches(MethodNode mnode) {
		if (!mnode.name.equals(targetName)) return false;
		// An explicit descriptor must match exactly; the argument test below is used only without
		// one.
		if (!targetDesc.isEmpty()) return mnode.desc.equals(targetDesc);
		// The hook's arguments end with the target's, after the instance for an instance method
		// (BEFORE_INVOKE hooks take the call's receiver and arguments first).
		Type[] hook = Type.getArgumentTypes(hookDesc), args = Type.getArgumentTypes(mnode.desc);
		// Example: hook (LFoo;ILml/luxinfine/hooks/api/IHookContext;)V on instance method (I)V
		// gives end 2, start 1 and skip 1, so it matches.
		int end = hook.length - (hasContextArg ? 1 : 0), start = end - args.length, skip = (mnode.access & Opcodes.ACC_STATIC) != 0 ? 0 : 1;
		// When start is negative the comparison fails first, so copyOfRange never gets a negative
		// index.
		return (target == InjectTarget.BEFORE_INVOKE ? start >= skip : start == skip) && Arrays.equals(Arrays.copyOfRange(hook, start, end), args);
	}
	
	@Override
	public String toString() {
		return target + " hook " + hookOwner + '.' + hookName + hookDesc + " on " + targetName + targetDesc;
	}
}
