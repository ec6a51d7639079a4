/*
 * Factory contract for precise injectors: its one method turns a hook's owner, name and
 * descriptor, the target method and the filtering options into a BaseInjector built with the
 * shared class data cache.
 */
package ml.luxinfine.hooks.internal.injects.precise;

import ml.luxinfine.hooks.internal.ClassesDataCache;
import ml.luxinfine.hooks.internal.injects.BaseInjector;

public interface IPreciseInjectProvider {
	BaseInjector createInjector(ClassesDataCache cache, String hookOwner, String hookName, String hookDesc, String targetName, String targetDesc, String[] targetInfo, boolean createMethodIfAbsent, byte createLocalVarsCount, String[] required, String[] blacklisted, boolean mandatory, String conditionOwner, String conditionMethod);
}
