package ml.luxinfine.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps the annotation in bytecode but not at runtime, so reflection cannot see
 * it; it can only be read from class files.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EventListener
{
	/**Паттерн, который оповещает о том, что данный слушатель должен быть зарегистрирован,
	 * если любой энергомод присутствует в списке модов*/
	public static final String ANY_ENERGY_MOD = "LFHelperAnySupportedEnergy";
	
	/**Список идентификаторов модов, необходимых для регистрации этого слушателя
	 * Чтобы подключать слушатель только при наличии любой поддерживаемой помощником системы энергии,
	 * надо указать паттерн {@link #ANY_ENERGY_MOD}*/
	public String[] requiredMods() default {};
}
