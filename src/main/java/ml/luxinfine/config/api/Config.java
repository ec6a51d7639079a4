package ml.luxinfine.config.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a config holder class: its static @ConfigValue fields and @ConfigCategory nested classes
 * are stored in the JSON file named by value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {

    /**
     * Name of the JSON file holding this config.
     */
    String value();

    /**
     * The side on which the config is registered at all.
     */
    ConfigSide side() default ConfigSide.BOTH;

    /**
     * Compared by name with the running side; a config for the other side is never registered.
     */
    enum ConfigSide { CLIENT, SERVER, BOTH }

}
