/*
 * Searches the class path for class files that mention the container or @Mod descriptors, parses
 * matches with ASM while skipping code, and turns each @HooksContainer into a Container: targets
 * and filters from the class annotation, one injector per @Inject method, and for each
 * @FieldsCreator field a generated interface and accessor class stored in generated. scan
 * remembers how many sources it has read, so repeated calls read only new ones, and add parses a
 * single class. The transformer reads containers, generated and mods from here.
 */
package ml.luxinfine.hooks.internal;

import static org.objectweb.asm.Opcodes.*;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.google.common.io.ByteStreams;

import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.hooks.api.InjectPriority;
import ml.luxinfine.hooks.api.InjectTarget;
import ml.luxinfine.hooks.internal.injects.BaseInjector;
import ml.luxinfine.hooks.internal.injects.fuzzy.ThrowInjectorFuzzy;
import ml.luxinfine.hooks.internal.injects.precise.BeforeInvokeInjector;
import ml.luxinfine.hooks.internal.injects.precise.HeadInjector;
import ml.luxinfine.hooks.internal.injects.precise.IPreciseInjectProvider;
import ml.luxinfine.hooks.internal.injects.precise.ThrowInjector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Finds @HooksContainer classes on the class path and parses them with ASM, so that neither
 * they nor their targets are loaded.
 */
public class HooksRegistry
{
	static final Logger LOG = LogManager.getLogger("LuxinFine Hooks");
	/**
	 * Descriptors as stored in class files; check looks for the first and last of them in the raw
	 * bytes.
	 */
	private static final String CONTAINER = "Lml/luxinfine/hooks/api/HooksContainer;", INJECT = "Lml/luxinfine/hooks/api/Inject;", FIELDS = "Lml/luxinfine/hooks/api/FieldsCreator;", MOD = "Lcpw/mods/fml/common/Mod;";
	private static final String ACCESSOR = "ml/luxinfine/hooks/api/FieldsAccessor", ARRAY_GETTER = "()[Ljava/lang/Object;";
	/**
	 * Injector factories by target; a fuzzy hook whose target is not in FUZZY is rejected in
	 * parseInject, and only THROW is put there.
	 */
	private static final Map<InjectTarget, IPreciseInjectProvider> PRECISE = new EnumMap<>(InjectTarget.class), FUZZY = new EnumMap<>(InjectTarget.class);
	static
	{
		PRECISE.put(InjectTarget.HEAD, HeadInjector::new);
		PRECISE.put(InjectTarget.THROW, ThrowInjector::new);
		PRECISE.put(InjectTarget.BEFORE_INVOKE, BeforeInvokeInjector::new);
		FUZZY.put(InjectTarget.THROW, ThrowInjectorFuzzy::new);
	}
	
	public final List<Container> containers = new ArrayList<>();
	/** Generated @FieldsCreator classes by binary name. */
	public final Map<String, byte[]> generated = new HashMap<>();
	/** Mod ids of the @Mod classes read, known before the host finds its mods. */
	public final Set<String> mods = new HashSet<>();
	private final ClassesDataCache cache = new ClassesDataCache();
	/**
	 * Number of sources entries already read; scan starts at this index, so it relies on the list
	 * growing only at its end.
	 */
	private int scanned;
	
	public static final class Container
	{
		public final String name;
		public final boolean inherit;
		public final List<String> targets, requiredInterfaces, requiredAnnotations, interfacesToInject;
		public final List<BaseInjector> injectors = new ArrayList<>();
		public final List<FieldCreatorImpl> fields = new ArrayList<>();
		/** Static FieldsAccessor fields of the container and the generated class assigned to each. */
		public final Map<String, String> accessors = new LinkedHashMap<>();
		
		/**
		 * a is the attribute map from values(); each list merges the string and class-literal
		 * forms of an attribute, and inherit is false when the attribute is absent.
		 */
		Container(String name, Map<String, Object> a)
		{
			this.name = name;
			inherit = Boolean.TRUE.equals(a.get("inherit"));
			targets = names(a, "targetClasses", "targetClassesRef", "targetClass", "targetClassRef");
			requiredInterfaces = names(a, "requiredInterfaces", "requiredInterfacesRef");
			requiredAnnotations = names(a, "requiredAnnotations", "requiredAnnotationsRef");
			interfacesToInject = names(a, "interfacesToInject", "interfacesToInjectRef");
		}
	}
	
	/**
	 * Reads every class file that names @HooksContainer or @Mod in the directories and jars added to the
	 * sources since the last call.
	 */
	public synchronized void scan(List<URL> sources)
	{
		// Marked as read first, as classes loaded while reading them are transformed too
		int from = scanned;
		scanned = sources.size();
		// Iterating a copy keeps a nested scan, which may append to sources while classes are
		// read, from disturbing this range.
		for(URL url : new ArrayList<>(sources.subList(from, scanned)))
			try
			{
				// A URL that is neither a directory nor a file is passed over; a file is opened as
				// a zip or jar.
				File file = new File(url.toURI());
				if(file.isDirectory())
					scan(file);
				else if(file.isFile())
					try(ZipFile zip = new ZipFile(file))
					{
						for(ZipEntry entry : Collections.list(zip.entries()))
							if(entry.getName().endsWith(".class"))
								try(InputStream in = zip.getInputStream(entry))
								{
									// Every .class entry is read fully and then filtered by check.
									check(ByteStreams.toByteArray(in));
								}
					}
			}
			catch(IOException | URISyntaxException e)
			{
				// Any read failure stops the scan with an unchecked exception naming the source.
				throw new IllegalStateException("Cannot read hooks containers from " + url, e);
			}
	}
	
	private void scan(File dir) throws IOException
	{
		// Recurses through subdirectories and hands every .class file to check.
		for(File file : dir.listFiles())
			if(file.isDirectory())
				scan(file);
			else if(file.getName().endsWith(".class"))
				check(Files.readAllBytes(file.toPath()));
	}
	
	private void check(byte[] bytes)
	{
		// ISO-8859-1 maps each byte to one char, so an ASCII descriptor in the constant pool shows
		// up as a plain substring; a hit is only a candidate, which add then parses.
		String text = new String(bytes, StandardCharsets.ISO_8859_1);
		if(text.contains(CONTAINER) || text.contains(MOD))
			add(bytes);
	}
	
	/**
	 * Records the mod id of a @Mod class and registers the class as a container if it is annotated as one.
	 */
	public void add(byte[] bytes)
	{
		ClassNode node = new ClassNode();
		// SKIP_CODE suffices because only annotations, fields and method headers are read.
		new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
		AnnotationNode ann = find(node.visibleAnnotations, MOD);
		if(ann != null)
			mods.add(string(values(ann), "modid"));
		ann = find(node.visibleAnnotations, CONTAINER);
		// A class that only carries @Mod ends here.
		if(ann == null)
			return;
		Container c = new Container(node.name, values(ann));
		for(MethodNode m : node.methods)
			if((ann = find(m.visibleAnnotations, INJECT)) != null)
				c.injectors.add(parseInject(node.name, m, values(ann)));
		for(FieldNode f : node.fields)
			if((ann = find(f.visibleAnnotations, FIELDS)) != null)
				addFields(c, f.name, (Byte) values(ann).get("arrayLength"));
		containers.add(c);
		LOG.info("Hooks container " + c.name + " for " + c.targets + ": " + c.injectors.size() + " hooks, " + c.fields.size() + " field creators");
	}
	
	private BaseInjector parseInject(String owner, MethodNode hook, Map<String, Object> a)
	{
		String name = string(a, "methodName"), srg = string(a, "methodNameSRG");
		// ASM gives an enum attribute as {descriptor, constant name}, hence index 1.
		InjectTarget target = InjectTarget.valueOf(((String[]) a.get("target"))[1]);
		IPreciseInjectProvider provider = (Boolean.TRUE.equals(a.get("fuzzy")) ? FUZZY : PRECISE).get(target);
		if(provider == null)
			throw new IllegalArgumentException("No fuzzy " + target + " hooks: " + owner + '.' + hook.name);
		// Without conditionCallback the map is empty, so ccClass is empty and the injector gets
		// null for both callback arguments.
		Map<String, Object> cc = a.containsKey("conditionCallback") ? values((AnnotationNode) a.get("conditionCallback")) : Collections.<String, Object>emptyMap();
		List<String> ccClass = names(cc, "clazz");
		List<String> required = names(a, "requiredTransformers", "requiredMods"), blacklisted = names(a, "blacklistedTransformers", "blacklistedMods");
		Byte vars = (Byte) a.get("createLocalVarsCount");
		// Outside the development environment the SRG name wins when given; mandatory is true
		// unless set to false, and createLocalVarsCount falls back to 0.
		BaseInjector injector = provider.createInjector(cache, owner, hook.name, hook.desc,
				ASMUtils.isDevEnvironment() || srg.isEmpty() ? name : srg, string(a, "methodDesc"),
				((List<?>) a.getOrDefault("targetInfo", Collections.emptyList())).toArray(new String[0]),
				Boolean.TRUE.equals(a.get("createMethodIfAbsent")), vars == null ? 0 : vars,
				required.toArray(new String[0]), blacklisted.toArray(new String[0]), !Boolean.FALSE.equals(a.get("mandatory")),
				ccClass.isEmpty() ? null : ccClass.get(0), ccClass.isEmpty() ? null : string(cc, "method"));
		// Without a priority attribute the injector keeps the priority it already has.
		if(a.containsKey("priority"))
			injector.priority = InjectPriority.valueOf(((String[]) a.get("priority"))[1]);
		return injector;
	}
	
	/**
	 * Generates an interface with an Object[] getter, which the targets implement, and the
	 * FieldsAccessor that calls it, assigned to the container's field when the container loads.
	 */
	private void addFields(Container c, String field, byte length)
	{
		// The three names share the index, so each field gets its own set; index 3 on container
		// a/B gives a/B$Fields3, a/B$FieldsAccessor3 and the getter luxinfine$fields3.
		int index = IndexedASMPatch.nextPatchIndex;
		String iface = c.name + "$Fields" + index, impl = c.name + "$FieldsAccessor" + index, getter = "luxinfine$fields" + index;
		// An interface with one abstract method has no code, so nothing needs computing.
		ClassWriter cw = new ClassWriter(0);
		cw.visit(V1_6, ACC_PUBLIC | ACC_ABSTRACT | ACC_INTERFACE, iface, null, "java/lang/Object", null);
		cw.visitMethod(ACC_PUBLIC | ACC_ABSTRACT, getter, ARRAY_GETTER, null, null).visitEnd();
		// Keyed by binary name with dots, the form the transformer receives as transformedName
		// when the loader finds no class file.
		generated.put(iface.replace('/', '.'), cw.toByteArray());
		// COMPUTE_MAXS replaces the visitMaxs(0, 0) calls below with real sizes; version 1.6 code
		// needs no stack map frames.
		cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		cw.visit(V1_6, ACC_PUBLIC | ACC_FINAL | ACC_SUPER, impl, null, "java/lang/Object", new String[] {ACCESSOR});
		MethodVisitor mv = cw.visitMethod(ACC_PUBLIC, "<init>", "()V", null, null);
		mv.visitVarInsn(ALOAD, 0);
		mv.visitMethodInsn(INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
		mv.visitInsn(RETURN);
		mv.visitMaxs(0, 0);
		// get casts its argument to the generated interface and returns the getter's array, so an
		// object that does not implement it throws ClassCastException.
		mv = cw.visitMethod(ACC_PUBLIC, "get", "(Ljava/lang/Object;)[Ljava/lang/Object;", null, null);
		mv.visitVarInsn(ALOAD, 1);
		mv.visitTypeInsn(CHECKCAST, iface);
		mv.visitMethodInsn(INVOKEINTERFACE, iface, getter, ARRAY_GETTER, true);
		mv.visitInsn(ARETURN);
		mv.visitMaxs(0, 0);
		generated.put(impl.replace('/', '.'), cw.toByteArray());
		String[] targets = c.targets.toArray(new String[0]);
		// A container with no targets passes null and an empty target array.
		c.fields.add(new FieldCreatorImpl(targets.length == 0 ? null : targets[0], new Pair<>(iface, getter), length, targets, new String[0]));
		// The transformer instantiates impl into this static field at the start of the container's
		// static initializer.
		c.accessors.put(field, impl);
	}
	
	/**
	 * Returns the first annotation with that descriptor, or null when the list is null or none
	 * matches.
	 */
	private static AnnotationNode find(List<AnnotationNode> annotations, String desc)
	{
		if(annotations != null)
			for(AnnotationNode a : annotations)
				if(a.desc.equals(desc))
					return a;
		return null;
	}
	
	/**
	 * ASM keeps attribute values as a flat name, value, name, value list; attributes left at their
	 * default are absent from the class file, so callers treat a missing key as the default.
	 */
	private static Map<String, Object> values(AnnotationNode a)
	{
		Map<String, Object> map = new HashMap<>();
		if(a.values != null)
			for(int i = 0; i < a.values.size(); i += 2)
				map.put((String) a.values.get(i), a.values.get(i + 1));
		return map;
	}
	
	private static String string(Map<String, Object> a, String key)
	{
		// A missing attribute gives "".
		return (String) a.getOrDefault(key, "");
	}
	
	/**
	 * Internal names given as strings or class literals under the keys; Object means unset.
	 */
	private static List<String> names(Map<String, Object> a, String... keys)
	{
		List<String> names = new ArrayList<>();
		for(String key : keys)
		{
			Object value = a.get(key);
			for(Object o : value instanceof List ? (List<?>) value : Collections.singletonList(value))
			{
				String name = o instanceof Type ? ((Type) o).getInternalName() : (String) o;
				if(name != null && !name.equals("java/lang/Object"))
					names.add(name);
			}
		}
		return names;
	}
}
