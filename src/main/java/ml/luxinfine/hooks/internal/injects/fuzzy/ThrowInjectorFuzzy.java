package ml.luxinfine.hooks.internal.injects.fuzzy;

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

public class ThrowInjectorFuzzy extends BaseInjector
{
    public ThrowInjectorFuzzy(ClassesDataCache cache, String hookOwner, String hookName, String hookDesc, String targetName, String targetDesc, String[] targetInfo, boolean createMethodIfAbsent, byte createLocalVarsCount, String[] required, String[] blacklisted, boolean mandatory, String conditionOwner, String conditionMethod) {
        super(hookOwner, hookName, hookDesc, targetName, targetDesc, InjectTarget.THROW, targetInfo, createMethodIfAbsent, createLocalVarsCount, required, blacklisted, mandatory, conditionOwner, conditionMethod);
        // This kind of hook takes no targetInfo, and the descriptor must end with the
        // required suffix. Both rules are checked when the hook is built, not when it is injected.
        if(targetInfo.length != 0) throw new IllegalArgumentException(HookStrings.THROW_HOOK_TARGET_INFO);
        if(!hookDesc.endsWith(HookStrings.VOID_DESC_SUFFIX)) throw new IllegalArgumentException(HookStrings.THROW_HOOK_NOT_VOID);
    }

    @Override
    protected boolean inject(ClassNode node, ClassAccessor accessor, MethodNode method, IntSupplier tempSupplier, int localIndex)
    {
        boolean isStatic = (method.access & Opcodes.ACC_STATIC) != 0;

        Type[] hookArgs = Type.getArgumentTypes(hookDesc);
        Type[] targetArgs = Type.getArgumentTypes(method.desc);

        // the last hook parameter decides whether the hook is cancelable
        boolean cancelable = hookArgs.length != 0
                && hookArgs[hookArgs.length - 1].getDescriptor().equals(HookStrings.DESC_PACKAGE_START + HookStrings.HOOKS_PACKAGE + HookStrings.API_CONTEXT_DESC_END);

        // hook arguments must match the target arguments plus the instance for non-static methods
        if (hookArgs.length - (cancelable ? 1 : 0) != targetArgs.length + (isStatic ? 0 : 1)) {
            throw new IllegalStateException(HookStrings.ARGS_MISMATCH_PREFIX + this + HookStrings.ARGS_MISMATCH_CLASS + node.name + HookStrings.ARGS_MISMATCH_METHOD + method.name + method.desc);
        }

        // Ordinal of the current throw site, in the order injectBeforeThrows visits them. It
        // advances for every site, injected or not, so shouldInject always sees stable positions.
        AtomicInteger throwId = new AtomicInteger();
        ASMUtils.injectBeforeThrows(method, insn -> {
            InsnList nodes = new InsnList();
            // A skipped site still gets an empty list and still bumps the counter. Otherwise later
            // throws would be matched against the wrong ordinal.
            if (!shouldInject(accessor, node, method, throwId.get())) {
                throwId.getAndIncrement();
                return nodes;
            }
            if (cancelable) {
                // the exception about to be thrown, for createContext to read from the callback's slot
                nodes.add(new InsnNode(Opcodes.DUP));
                nodes.add(new VarInsnNode(Opcodes.ASTORE, tempSupplier.getAsInt()));
            }
            // Arguments are pushed only for descriptors that start with neither prefix. For those
            // that do, the hook call is emitted without them.
            if (!method.desc.startsWith(HookStrings.API_DESC_PREFIX) && !method.desc.startsWith(HookStrings.DESC_PACKAGE_START + HookStrings.HOOKS_PACKAGE + HookStrings.INTERNAL_PACKAGE)) {
                nodes.add(HookUtils.loadArguments(isStatic, method.desc));
            }
            if (cancelable) {
                // The callback is stored into the local slot from tempSupplier, tagged with this
                // site's ordinal. It is then loaded again so it becomes the trailing hook argument
                // that the cancelable check expects.
                nodes.add(HookUtils.createContext(tempSupplier.getAsInt(), localIndex, throwId.get(), insn, true));
                nodes.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
            }
            nodes.add(new MethodInsnNode(Opcodes.INVOKESTATIC, hookOwner, hookName, hookDesc, false));

            if (cancelable) {
                // The hook call used up the earlier reference, so the callback is loaded again for
                // the cancellation test that follows.
                nodes.add(new VarInsnNode(Opcodes.ALOAD, tempSupplier.getAsInt()));
                nodes.add(HookUtils.applyContext(method));
            }
            throwId.getAndIncrement();
            return nodes;
        });

        // true when at least one throw was found in the method
        return throwId.get() > 0;
    }
}
