/*
 * A launch class transformer that, on every class load, first reads class path sources added since
 * the last call, serves generated field classes for names that have no bytes, then collects the
 * containers that target the class by name or, with inherit, through its ancestors. Their
 * injectors run sorted by priority and patch index while HookUtils.currentClass names this class.
 * Afterwards each method's custom vars array is allocated, field creators and interfaces are
 * added, and a container class gets its FieldsAccessor fields set in its static initializer.
 * Classes nothing applies to keep their original bytes.
 */
package ml.luxinfine.hooks.internal;

import static org.objectweb.asm.Opcodes.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import ml.luxinfine.helper.utils.objects.ASMClassWriter;
import ml.luxinfine.helper.utils.objects.ClassAccessor;
import ml.luxinfine.hooks.internal.injects.BaseInjector;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.Launch;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Applies the hooks of every container found on the launch class path to the classes they
 * target as those classes load.
 */
public class HooksTransformer implements IClassTransformer
{
	/**
	 * Keeps its state across every transform call.
	 */
	private final HooksRegistry registry = new HooksRegistry();
	
	@Override
	public byte[] transform(String name, String transformedName, byte[] bytes)
	{
		// Mods may join the class path after this transformer does
		registry.scan(Launch.classLoader.getSources());
		// No bytes means no class file was found; the generated @FieldsCreator classes are served
		// from here, and null is returned for any other name.
		if(bytes == null)
			return registry.generated.get(transformedName);
		String className = transformedName.replace('.', '/');
		ClassReader reader = new ClassReader(bytes);
		ClassAccessor acc = new ClassAccessor(reader);
		// Injectors of the containers that apply, each with whether the container names this class
		Map<BaseInjector, Boolean> injectors = new IdentityHashMap<>();
		List<HooksRegistry.Container> hits = new ArrayList<>();
		HooksRegistry.Container self = null;
		for(HooksRegistry.Container c : registry.containers)
		{
			// A container owning accessor fields must be rewritten even when no container targets
			// it.
			if(c.name.equals(className) && !c.accessors.isEmpty())
				self = c;
			// With inherit, a class matches when it extends or implements a target, checked
			// through ClassAccessor without loading anything.
			if(c.targets.contains(className) || c.inherit && c.targets.stream().anyMatch(acc::isInstanceOf))
				hits.add(c);
		}
		// Returning here avoids building a full tree for the great majority of classes.
		if(hits.isEmpty() && self == null)
			return bytes;
		ClassNode node = new ClassNode();
		// Frames are skipped since the writer recomputes them.
		reader.accept(node, ClassReader.SKIP_FRAMES);
		// Required interfaces are checked through the hierarchy, required annotations only on this
		// class, visible or invisible.
		hits.removeIf(c -> !c.requiredInterfaces.stream().allMatch(acc::isInstanceOf) || !c.requiredAnnotations.stream().allMatch(a -> hasAnnotation(node, a)));
		for(HooksRegistry.Container c : hits)
			for(BaseInjector injector : c.injectors)
				injectors.put(injector, c.targets.contains(className));
		List<BaseInjector> order = new ArrayList<>(injectors.keySet());
		// Enum order puts HIGHEST first; equal priorities are ordered by ascending patchIndex.
		order.sort(Comparator.comparing((BaseInjector i) -> i.priority).thenComparingInt(i -> i.patchIndex));
		// Saved and restored because a class loaded during this transform runs a nested transform
		// on the same thread; createContext reads the value to push this class as the context
		// source.
		String outer = HookUtils.currentClass.get();
		HookUtils.currentClass.set(node.name);
		try
		{
			// One per class, so every injector into a method shares its context slot and custom
			// vars slot.
			LazyContextInfo info = new LazyContextInfo();
			for(BaseInjector injector : order)
				if(injector.isAllowed(registry.mods))
					apply(node, acc, injector, info, injectors.get(injector));
				else
					HooksRegistry.LOG.info("Not applied (required or blacklisted mods/transformers): " + injector);
			// Each method's custom vars array is created once at its start, shared by all its sites
			info.methodsByClass.getOrDefault(node.name, new IdentityHashMap<>()).forEach((m, vars) -> {
				InsnList list = new InsnList();
				// insert puts this before all code, including hooks already injected at the head;
				// vars at slot 5 with count 3 make the method start with new Object[3] stored in
				// slot 5.
				list.add(new LdcInsnNode((int) vars.right));
				list.add(new TypeInsnNode(ANEWARRAY, "java/lang/Object"));
				list.add(new VarInsnNode(ASTORE, vars.left));
				m.instructions.insert(list);
			});
			for(HooksRegistry.Container c : hits)
			{
				// Runs after the injections; an interface already present is not added twice.
				for(FieldCreatorImpl fields : c.fields)
					fields.apply(node, acc);
				for(String iface : c.interfacesToInject)
					if(!node.interfaces.contains(iface))
						node.interfaces.add(iface);
			}
			if(self != null)
				initAccessors(node, self);
		}
		finally
		{
			// Restored even when a mandatory hook throws.
			HookUtils.currentClass.set(outer);
		}
		// Injected code invalidates the frames, so they are computed anew.
		ClassWriter writer = new ASMClassWriter(ClassWriter.COMPUTE_FRAMES);
		node.accept(writer);
		return writer.toByteArray();
	}
	
	/**
	 * A missing target fails the class load when the hook is mandatory, and is logged otherwise;
	 * classes reached only through inherit may lack the method.
	 */
	private static void apply(ClassNode node, ClassAccessor acc, BaseInjector injector, LazyContextInfo info, boolean named)
	{
		try
		{
			List<MethodNode> found = new ArrayList<>();
			// Methods without instructions, abstract or native, are never injected into.
			for(MethodNode m : node.methods)
				if(m.instructions.size() != 0 && injector.matches(m))
					found.add(m);
			if(found.isEmpty() && injector.createMethodIfAbsent)
				found.add(createMethod(node, injector));
			boolean done = false;
			for(MethodNode m : found)
				done |= injector.injectInto(node, acc, m, () -> info.methodIndices.computeIfAbsent(m, k -> k.maxLocals++), customVars(info, node, m, injector));
			// Only a class the container names must have a target; an inherited match may lack the
			// method.
			if(!done && named)
				throw new IllegalStateException("No target for " + injector + " in " + node.name);
		}
		catch(RuntimeException e)
		{
			if(injector.mandatory)
			{
				HooksRegistry.LOG.error("Mandatory hook failed: " + e.getMessage());
				// Rethrowing fails the transform of this class.
				throw e;
			}
			HooksRegistry.LOG.warn("Skipped: " + e.getMessage());
		}
	}
	
	/**
	 * Returns -1 when the hook wants no vars. The first request per method takes a new slot from
	 * maxLocals; later ones reuse it and keep the largest count asked for, so requests of 2 then 5
	 * give one array of 5.
	 */
	private static int customVars(LazyContextInfo info, ClassNode node, MethodNode m, BaseInjector injector)
	{
		if(injector.createLocalVarsCount <= 0)
			return -1;
		Map<MethodNode, Pair<Integer, Byte>> methods = info.methodsByClass.computeIfAbsent(node.name, k -> new IdentityHashMap<>());
		Pair<Integer, Byte> vars = methods.get(m);
		int slot = vars == null ? m.maxLocals++ : vars.left;
		methods.put(m, new Pair<>(slot, (byte) Math.max(injector.createLocalVarsCount, vars == null ? 0 : vars.right)));
		return slot;
	}
	
	/**
	 * An instance method with the hook's methodDesc that calls the super class's method.
	 */
	private static MethodNode createMethod(ClassNode node, BaseInjector injector)
	{
		if(injector.targetDesc.isEmpty())
			throw new IllegalStateException("createMethodIfAbsent needs methodDesc: " + injector);
		MethodNode m = new MethodNode(ACC_PUBLIC, injector.targetName, injector.targetDesc, null, null);
		m.instructions.add(HookUtils.loadArguments(false, m.desc));
		// INVOKESPECIAL on the super class makes this a plain super call with the same arguments.
		m.instructions.add(new MethodInsnNode(INVOKESPECIAL, node.superName, m.name, m.desc, false));
		m.instructions.add(new InsnNode(Type.getReturnType(m.desc).getOpcode(IRETURN)));
		// The packed value holds argument size, including this, above two bits; (IJ)V gives 1 + 1
		// + 2 = 4 locals.
		m.maxLocals = Type.getArgumentsAndReturnSizes(m.desc) >> 2;
		node.methods.add(m);
		return m;
	}
	
	/**
	 * Assigns the generated FieldsAccessor instances at the start of the container's static
	 * initializer.
	 */
	private static void initAccessors(ClassNode node, HooksRegistry.Container container)
	{
		MethodNode clinit = node.methods.stream().filter(m -> m.name.equals("<clinit>")).findFirst().orElse(null);
		if(clinit == null)
		{
			// A class without a static initializer gets one holding only a return.
			node.methods.add(clinit = new MethodNode(ACC_STATIC, "<clinit>", "()V", null, null));
			clinit.instructions.add(new InsnNode(RETURN));
		}
		InsnList list = new InsnList();
		container.accessors.forEach((field, impl) -> {
			list.add(new TypeInsnNode(NEW, impl));
			list.add(new InsnNode(DUP));
			list.add(new MethodInsnNode(INVOKESPECIAL, impl, "<init>", "()V", false));
			list.add(new FieldInsnNode(PUTSTATIC, node.name, field, "Lml/luxinfine/hooks/api/FieldsAccessor;"));
		});
		// Inserted at the start so the accessors are set before the class's own static code runs.
		clinit.instructions.insert(list);
	}
	
	private static boolean hasAnnotation(ClassNode node, String name)
	{
		List<AnnotationNode> all = new ArrayList<>();
		if(node.visibleAnnotations != null)
			all.addAll(node.visibleAnnotations);
		if(node.invisibleAnnotations != null)
			all.addAll(node.invisibleAnnotations);
		// name is an internal name, compared in descriptor form.
		return all.stream().anyMatch(a -> a.desc.equals("L" + name + ";"));
	}
}
