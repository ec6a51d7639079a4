// Stand-in for FML's IFMLLoadingPlugin: a core mod's entry point, named in its jar manifest (FMLCorePlugin).
package cpw.mods.fml.relauncher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    /** Keys: mcLocation (File), coremodList (List), runtimeDeobfuscationEnabled (Boolean), coremodLocation (File, null outside a jar). */
    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();

    /** Class-name prefixes the transformers must not touch. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    @interface TransformerExclusions { String[] value() default ""; }

    /**
     * Never read here, while FML skips plugins made for another game version.
     */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    @interface MCVersion { String value() default ""; }

    /** Plugins load in ascending order. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    @interface SortingIndex { int value() default 0; }
}
