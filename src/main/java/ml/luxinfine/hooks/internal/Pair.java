/*
 * Immutable holder of two values, read through its public final fields.
 */
package ml.luxinfine.hooks.internal;

public final class Pair<L, R>
{
	public final L left;
	public final R right;
	
	public Pair(L left, R right)
	{
		this.left = left;
		this.right = right;
	}
}
