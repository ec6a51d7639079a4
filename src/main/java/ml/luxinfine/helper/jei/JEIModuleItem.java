/*
 * Runtime annotation on types naming an item with optional NBT, mod name and presence rules, an
 * icon shift, a per-page limit and mods for the viewer's filter.
 */
package ml.luxinfine.helper.jei;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface JEIModuleItem {
	String item();
	String itemNBT() default "";
	
	String modName() default "";
	String modID() default "";
	boolean modRequired() default true;
	
	String excludedModID() default "";
	
	int yShift() default 5;	//Обычные предметы = 5, добытчик = 16, рабочий = 20, генератор = 28, любое устройство с рецептом - 37
	int maxRecipesPerPage() default Integer.MAX_VALUE;
	
	String[] requiredMods() default {};
}
