/*
 * Stamps each new patch with the next value of a shared static counter.
 */
package ml.luxinfine.hooks.internal;

public abstract class IndexedASMPatch
{
	public final int patchIndex;
	
	{
		patchIndex = nextPatchIndex++;
	}
	
	public static int nextPatchIndex;
}
