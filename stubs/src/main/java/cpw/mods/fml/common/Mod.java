// Stand-in for FML's @Mod: marks a mod's main class, found by the host's class path scan.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String modid();

    String name() default "";

    String version() default "";

    /** "after:ID" or "required-after:ID" entries, separated by ';', order this mod after those. */
    String dependencies() default "";

    /** A method taking one lifecycle event (pre-init, init, IMC, post-init, load complete). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface EventHandler {}
}
