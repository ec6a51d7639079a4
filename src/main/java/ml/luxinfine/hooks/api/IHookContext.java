package ml.luxinfine.hooks.api;

/**
 * Per-call state that an injected callback uses to exit early, read redirected values or reach its
 * custom locals.
 */
public interface IHookContext
{
	/**
	 * <p>Exits from the method with the return of the specified value.<br/>For methods of the void type, you must specify <code>null</code>.</p>
	 */
	void exit(Object returnValue);
	
	/**
	 * <p>Returns the redirected value or throws an exception if no value has been redirected.</p>
	 */
	Object getRedirectedValue();
	
	/**
	 * <p>Returns <code>true</code> if an <b>unexpected</b> exception has been thrown in injected code.</p>
	 */
	boolean caughtException();
	
	/**
	 * <p>Returns the array of custom local vars, passed by injected callback method properly.</p>
	 * 
	 * @throws IllegalStateException if custom vars array has not been created yet.
	 * 
	 * @see {@link Inject#createLocalVarsCount()}
	 */
	Object[] getCustomLocalVars();
	
	/**
	 * <p>Returns the currently executed class with injections.</p>
	 */
	Class<?> getSourceClass();
	
	/**
	 * <p>Returns the sequence number of the currently executed <i>dynamic</i> injection method (using {@link Inject#fuzzy()}).
	 * 
	 * @see {@link Inject#fuzzy()}
	 */
	int getInjectIndex();
}
