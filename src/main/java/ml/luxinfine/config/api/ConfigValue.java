package ml.luxinfine.config.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Аннотация для полей конфига
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigValue {

    /**
     * Стандартное значение
     * "{@code }"
     * @return value name for this field
     */
    String value() default "";

    /**
     * Стандартное значение
     * false
     *
     * @return weather this should be sync with the other side
     */
    boolean sync() default false;

    /**
     * Стандартное значение
     * false
     */
    boolean requireRestart() default false;

    /**
     * Default bounds span the whole double range, so no limit applies unless one is set.
     */
    double min() default -Double.MAX_VALUE;

    double max() default Double.MAX_VALUE;

    boolean allowNull() default false;

    String inputMask() default "";

    String onReload() default "";

}
