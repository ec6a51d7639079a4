/*
 * Runtime method annotation describing one injection: the target method by name, SRG name or
 * descriptor, where to inject, and when to apply it, through required or blacklisted transformers
 * and mods, an optional condition callback and a priority.
 */
package ml.luxinfine.hooks.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Inject
{
	public static final String BUKKIT_PLATFORM = "$BUKKIT API", ULTRAMINE_PLATFORM = "UltramineServer";
	
	String methodName() default "";
	String methodNameSRG() default "";
	String methodDesc() default "";
	
	InjectTarget target();
	
	String[] targetInfo() default {};
	
	boolean createMethodIfAbsent() default false;
	/**
	 * A byte, so at most 127 custom local vars, which IHookContext.getCustomLocalVars exposes.
	 */
	byte createLocalVarsCount() default 0;
	
	boolean fuzzy() default false;
	
	boolean mandatory() default true;
	
	String[] requiredTransformers() default {};
	String[] blacklistedTransformers() default {};
	
	String[] requiredMods() default {};
	String[] blacklistedMods() default {};
	
	/**
	 * Annotation members cannot default to null, so Object.class with an empty method name serves
	 * as the default.
	 */
	ConditionCallback conditionCallback() default @ConditionCallback(clazz = Object.class, method = "");
	
	InjectPriority priority() default InjectPriority.DEFAULT;
	
	@interface ConditionCallback
	{
		Class<?> clazz();
		String method();
	}
}
