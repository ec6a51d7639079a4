// Stand-in for FML's Optional: marks interfaces and methods tied to another mod (nothing is stripped here).
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public final class Optional {
    private Optional() {}

    @Target(ElementType.TYPE)
    public @interface InterfaceList { Interface[] value(); }

    @Target(ElementType.TYPE)
    public @interface Interface {
        String iface();

        String modid();
    }

    @Target(ElementType.METHOD)
    public @interface Method { String modid(); }
}
