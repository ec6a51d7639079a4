package ml.luxinfine.hooks.internal.injects.precise;

import ml.luxinfine.hooks.internal.ClassesDataCache;
import ml.luxinfine.hooks.internal.injects.BaseInjector;

/**
 * Factory that builds an injector for one hook from its parsed settings.
 */
public interface IPreciseInjectProvider {
	BaseInjector createInjector(ClassesDataCache cache, String targetClass, String methodName, String methodDesc, String clinitOwner, String clinitDesc, String[] clinitAccept, boolean isArgumentsProvider, byte argumentsProviderDepth, String[] targetClinitOwners, String[] targetClinitDescs, boolean gameClass, String targetOwner, String targetDesc);
}
