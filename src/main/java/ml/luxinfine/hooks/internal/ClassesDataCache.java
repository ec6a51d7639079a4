package ml.luxinfine.hooks.internal;

import ml.luxinfine.helper.utils.objects.ClassAccessor;

/**
 * Class hierarchy data shared by the injectors, read from class files without loading classes.
 */
public class ClassesDataCache
{
	public ClassAccessor getClassInfo(String internalName)
	{
		// Delegates to the static ClassAccessor cache, so every instance sees the same data.
		return ClassAccessor.getClassInfo(internalName);
	}
}
