package ml.luxinfine.hooks.api;

/**
 * Order of hooks on one target method: higher priorities run first.
 */
public enum InjectPriority
{
	/**
	 * Declaration order is the sort order: the transformer sorts by this enum ascending, so
	 * HIGHEST comes first.
	 */
	HIGHEST, HIGH, DEFAULT, LOW, LOWEST
}
