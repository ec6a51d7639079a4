// Stand-in for FML's ICrashCallable: a crash report section.
package cpw.mods.fml.common;

import java.util.concurrent.Callable;

public interface ICrashCallable extends Callable<String> {
    String getLabel();
}
