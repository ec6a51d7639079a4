/*
 * Runtime type annotation saying which classes a hooks container targets, which interfaces and
 * annotations they must have, and which interfaces to add; each class setting comes as
 * internal-name strings and as Class references.
 */
package ml.luxinfine.hooks.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HooksContainer
{
	String[] targetClasses() default {};
	Class<?>[] targetClassesRef() default {};
	/**
	 * Defaults to the slash-separated internal name of Object, matching the Object.class default
	 * below.
	 */
	String targetClass() default "java/lang/Object";
	Class<?> targetClassRef() default Object.class;
	String[] requiredInterfaces() default {};
	Class<?>[] requiredInterfacesRef() default {};
	String[] requiredAnnotations() default {};
	Class<?>[] requiredAnnotationsRef() default {};
	
	boolean inherit() default false;
	String[] interfacesToInject() default {};
	Class<?>[] interfacesToInjectRef() default {};
}
