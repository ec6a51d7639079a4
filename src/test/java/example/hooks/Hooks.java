/*
 * Hooks for the hooks library. Each static method's Inject annotation picks the target method, the
 * point within it (head, throw or before a call) and conditions such as required mods,
 * transformers or a call-index callback. A hook receives the target instance and its arguments,
 * with IHookContext last where declared, and ctx.exit ends the target method with the given value.
 * Early targets Minecraft's constructor. InheritHooks covers Base and its subclasses that meet its
 * interface and annotation rules. BrokenHooks names a method on Broken.
 */
package example.hooks;

import static example.hooks.ExampleHooksMod.LOG;

import ml.luxinfine.hooks.api.FieldsAccessor;
import ml.luxinfine.hooks.api.FieldsCreator;
import ml.luxinfine.hooks.api.HooksContainer;
import ml.luxinfine.hooks.api.IHookContext;
import ml.luxinfine.hooks.api.Inject;
import ml.luxinfine.hooks.api.InjectPriority;
import ml.luxinfine.hooks.api.InjectTarget;
import net.minecraft.client.Minecraft;

@HooksContainer(targetClasses = "example/hooks/Target")
public class Hooks {
    /**
     * Two extra slots per Target, read as an array through EXTRA.get(instance).
     */
    @FieldsCreator(arrayLength = 2)
    public static FieldsAccessor<Target> EXTRA;

    /**
     * Two head hooks on number differ only in priority; this LOW one is the one that exits, with
     * 42.
     */
    @Inject(target = InjectTarget.HEAD, methodName = "number", priority = InjectPriority.LOW)
    public static void low(Target self, int x, IHookContext ctx) {
        LOG.add("low");
        ctx.exit(42);
    }

    @Inject(target = InjectTarget.HEAD, methodName = "number", priority = InjectPriority.HIGH)
    public static void high(Target self, int x) {
        LOG.add("high");
    }

    /**
     * The head hook stores code times 10 in the single custom slot, 20 for code 2, and the throw
     * hook below reads that slot back during the same call.
     */
    @Inject(target = InjectTarget.HEAD, methodName = "fail", createLocalVarsCount = 1)
    public static void failHead(Target self, int code, IHookContext ctx) {
        ctx.getCustomLocalVars()[0] = code * 10;
    }

    @Inject(target = InjectTarget.THROW, methodName = "fail", createLocalVarsCount = 1)
    public static void failThrow(Target self, int code, IHookContext ctx) {
        // getRedirectedValue here is the exception being thrown, cast to read its message;
        // getInjectIndex tells which throw point in fail fired.
        LOG.add("throw " + ctx.getInjectIndex() + " caught=" + ctx.caughtException() + " var=" + ctx.getCustomLocalVars()[0]
                + " source=" + ctx.getSourceClass().getSimpleName() + " " + ((Throwable) ctx.getRedirectedValue()).getMessage());
    }

    /**
     * The exception still reaches the caller, as ExampleHooksMod catches
     * UnsupportedOperationException after this hook.
     */
    @Inject(target = InjectTarget.THROW, methodName = "fuzzy", fuzzy = true)
    public static void fuzzy(Target self, IHookContext ctx) {
        LOG.add("fuzzy throw " + ctx.getInjectIndex() + " " + ((Throwable) ctx.getRedirectedValue()).getMessage());
    }

    /**
     * targetInfo gives the call's owner, name and descriptor. The hook receives parseInt's
     * argument first, then the instance and calc's own parameter.
     */
    @Inject(target = InjectTarget.BEFORE_INVOKE, methodName = "calc", targetInfo = {"java/lang/Integer", "parseInt", "(Ljava/lang/String;)I"})
    public static void calc(String arg, Target self, String s, IHookContext ctx) {
        LOG.add("invoke parseInt(" + arg + ")");
        if (arg.equals("x")) ctx.exit(-1);
    }

    /**
     * secondCall keeps only match index 1, so the hook runs before the second matching call in
     * pair only.
     */
    @Inject(target = InjectTarget.BEFORE_INVOKE, methodName = "pair", targetInfo = {"java/lang/Number", "parseInt", ""},
            conditionCallback = @Inject.ConditionCallback(clazz = Hooks.class, method = "secondCall"))
    public static void pair(String arg, Target self, String a, String b, IHookContext ctx) {
        LOG.add("pair call " + ctx.getInjectIndex() + " " + arg);
    }

    /**
     * This is called with each candidate's class, method, descriptor and index; returning true
     * keeps the hook for that candidate.
     */
    public static boolean secondCall(String className, String methodName, String methodDesc, int index) {
        return index == 1;
    }

    /**
     * Applied only if a mod named nosuchmod is loaded.
     */
    @Inject(target = InjectTarget.HEAD, methodName = "plain", requiredMods = "nosuchmod")
    public static void missingMod(Target self, IHookContext ctx) {
        ctx.exit("required mod");
    }

    /**
     * Skipped when this transformer is present, while allowed below requires the same one, so of
     * these two only one can apply.
     */
    @Inject(target = InjectTarget.HEAD, methodName = "plain", blacklistedTransformers = "ml.luxinfine.hooks.internal.HooksTransformer")
    public static void blacklistedTransformer(Target self, IHookContext ctx) {
        ctx.exit("blacklisted transformer");
    }

    @Inject(target = InjectTarget.HEAD, methodName = "allowed", requiredTransformers = "ml.luxinfine.hooks.internal.HooksTransformer")
    public static void allowed(Target self, IHookContext ctx) {
        ctx.exit("hooked");
    }

    /**
     * With no methodDesc, the int parameter is what separates this hook from the String overload
     * targeted next.
     */
    @Inject(target = InjectTarget.HEAD, methodName = "over")
    public static void overInt(Target self, int i, IHookContext ctx) {
        ctx.exit("hooked int");
    }

    @Inject(target = InjectTarget.HEAD, methodName = "over", methodDesc = "(Ljava/lang/String;)Ljava/lang/String;")
    public static void overString(Target self, String s, IHookContext ctx) {
        ctx.exit("hooked string");
    }

    /**
     * Matches srgTarget by that name or by func_100001_a; ExampleHooksMod calls it by the latter.
     */
    @Inject(target = InjectTarget.HEAD, methodName = "srgTarget", methodNameSRG = "func_100001_a")
    public static void srg(Target self, IHookContext ctx) {
        ctx.exit("hooked srg");
    }

    /**
     * createMethodIfAbsent adds name() to the target when it lacks one, and this exit supplies its
     * result.
     */
    @Inject(target = InjectTarget.HEAD, methodName = "name", methodDesc = "()Ljava/lang/String;", createMethodIfAbsent = true)
    public static void created(Target self, IHookContext ctx) {
        ctx.exit("created");
    }

    /** Takes an int where the call passes a String: refused, and as it is not mandatory, skipped. */
    @Inject(target = InjectTarget.BEFORE_INVOKE, methodName = "calc", targetInfo = {"java/lang/Integer", "parseInt", ""}, mandatory = false)
    public static void misfit(int arg, Target self, String s) {
    }

    /** Minecraft loads before the host finds its mods; public, as Minecraft's package is another. */
    @HooksContainer(targetClass = "net/minecraft/client/Minecraft")
    public static class Early {
        /**
         * At most one of these two applies: this one requires examplehooks, and the next is
         * blacklisted for it.
         */
        @Inject(target = InjectTarget.HEAD, methodName = "<init>", requiredMods = "examplehooks")
        public static void requiredMod(Minecraft self) {
            LOG.add("early required mod");
        }

        @Inject(target = InjectTarget.HEAD, methodName = "<init>", blacklistedMods = "examplehooks")
        public static void blacklistedMod(Minecraft self) {
            LOG.add("early blacklisted mod");
        }
    }
}

/**
 * inherit extends the hook to subclasses of Base that are Serializable and carry Marked. Each
 * match also gains Tagged, which the instanceof checks in ExampleHooksMod show.
 */
@HooksContainer(targetClassRef = Base.class, inherit = true, requiredInterfaces = "java/io/Serializable",
        requiredAnnotationsRef = Marked.class, interfacesToInjectRef = Tagged.class)
class InheritHooks {
    @Inject(target = InjectTarget.HEAD, methodName = "name")
    public static void name(Base self, IHookContext ctx) {
        ctx.exit("inherited");
    }
}

/**
 * ExampleHooksMod expects constructing Broken to throw, and catches any Throwable to log its
 * class.
 */
@HooksContainer(targetClass = "example/hooks/Broken")
class BrokenHooks {
    @Inject(target = InjectTarget.HEAD, methodName = "missing")
    public static void missing(Broken self) {
    }
}

