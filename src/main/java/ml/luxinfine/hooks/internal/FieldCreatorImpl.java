/*
 * Patch that makes a class node implement an accessor interface and generates its method, which
 * lazily allocates an Object array in a newly created field and returns it. apply first runs
 * HookUtils.processFields with the included and excluded names and adds the accessor only when
 * that returns true. Each instance takes its patchIndex from IndexedASMPatch, which toString
 * prints along with the interface, method, length and name filters.
 */
package ml.luxinfine.hooks.internal;

import static org.objectweb.asm.Opcodes.ACC_PUBLIC;
import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.ANEWARRAY;
import static org.objectweb.asm.Opcodes.ARETURN;
import static org.objectweb.asm.Opcodes.BIPUSH;
import static org.objectweb.asm.Opcodes.GETFIELD;
import static org.objectweb.asm.Opcodes.IFNONNULL;
import static org.objectweb.asm.Opcodes.PUTFIELD;

import java.util.Arrays;

import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

import team.luxinfine.helper.configrules.HookStrings;

public class FieldCreatorImpl extends IndexedASMPatch
{
	public final String targetClassName;
	public final Pair<String, String> interfaceMethod;
	public final byte arrayLength;
	
	public final String[] includedNames, excludedNames;
	
	public FieldCreatorImpl(String targetClassName, Pair<String, String> interfaceMethod, byte arrayLength
		, String[] includedNames, String[] excludedNames)
	{
		this.targetClassName = targetClassName;
		this.interfaceMethod = interfaceMethod;
		this.arrayLength = arrayLength;
		this.includedNames = includedNames;
		this.excludedNames = excludedNames;
	}
	
	public boolean implementAccessor(ClassNode node)
	{
		// The contains check keeps the interface from being listed twice when the node already
		// declares it.
		if(!node.interfaces.contains(interfaceMethod.left))
			node.interfaces.add(interfaceMethod.left);
		// The new Object[] field's owner, name and descriptor feed every GETFIELD and PUTFIELD
		// below.
		ASMUtils.GlobalVar field = ASMUtils.createClassField(Type.getType(Object[].class), node);
		// Lazily creates the backing array on first access and returns it
		MethodVisitor mv = node.visitMethod(ACC_PUBLIC, interfaceMethod.right, HookStrings.FIELDS_METHOD_DESC, null, null);
		Label l0 = new Label();
		mv.visitCode();
		mv.visitVarInsn(ALOAD, 0);
		mv.visitFieldInsn(GETFIELD, node.name, field.name, field.desc);
		// When the field is already set, control jumps to l0 and returns it; otherwise a new array
		// is stored first, so with arrayLength 4 the first call creates new Object[4] and later
		// calls return that same array.
		mv.visitJumpInsn(IFNONNULL, l0);
		mv.visitVarInsn(ALOAD, 0);
		// BIPUSH takes a signed byte operand, matching the byte type of arrayLength.
		mv.visitIntInsn(BIPUSH, arrayLength);
		mv.visitTypeInsn(ANEWARRAY, HookStrings.OBJECT_CLASS);
		mv.visitFieldInsn(PUTFIELD, node.name, field.name, field.desc);
		mv.visitLabel(l0);
		mv.visitVarInsn(ALOAD, 0);
		mv.visitFieldInsn(GETFIELD, node.name, field.name, field.desc);
		mv.visitInsn(ARETURN);
		mv.visitEnd();
		return true;
	}
	
	public boolean apply(ClassNode node, ClassAccessor tree)
	{
		// The && short-circuits, so when processFields returns false the node gets no interface,
		// field or method.
		return HookUtils.processFields(node, tree, includedNames, excludedNames) && implementAccessor(node);
	}
	
	@Override
	public String toString()
	{
		return HookStrings.FIELD_CREATOR_PREFIX + interfaceMethod.left + HookStrings.METHOD_LABEL + interfaceMethod.right
				+ '\'' + HookStrings.ARRAY_LENGTH_LABEL + arrayLength + HookStrings.INCLUDED_LABEL
				+ Arrays.toString(includedNames) + HookStrings.EXCLUDED_LABEL + Arrays.toString(excludedNames)
				+ HookStrings.INDEX_LABEL + patchIndex + '}';
	}
}
