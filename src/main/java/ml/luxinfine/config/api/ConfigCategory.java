package ml.luxinfine.config.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so the category path and comment can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConfigCategory {

    /**
     * Новый путь категории
     * Стандартное значение
     * "{@code }"
     * @return the category to replace
     */
    String value() default "";
    /**
     * Комментарий категории
     * Стандартное значение
     * "{@code }"
     * @return the category comment
     */
    String comment() default "";

}
