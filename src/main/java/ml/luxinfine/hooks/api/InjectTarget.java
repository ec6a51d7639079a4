package ml.luxinfine.hooks.api;

/**
 * Where in the target method a hook is called.
 */
public enum InjectTarget
{
	/** At the start of the method (after the super constructor call in a constructor). */
	HEAD,
	/** Before each throw instruction. */
	THROW,
	/** Before each call of the method named by targetInfo: {owner, name, desc[, SRG name]}, "" matches any. */
	BEFORE_INVOKE
}
