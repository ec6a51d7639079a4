/*
 * Mutable per-call state behind IHookContext: callers write the public fields directly, and the
 * interface methods read them back or, for exit, set them.
 */
package ml.luxinfine.hooks.internal;

import java.util.NoSuchElementException;

import ml.luxinfine.hooks.api.IHookContext;

import team.luxinfine.helper.configrules.HookStrings;

public final class HookContextImpl implements IHookContext
{
	//Exiting
	public boolean doExit;
	public Object exitValue;
	//Redirecting
	public boolean redirectedPresent;
	public Object redirected;
	//Custom vars
	public Object[] customVars;
	private final Class<?> sourceClass;
	//Exceptions
	public boolean caughtException;
	public int index;
	
	public HookContextImpl(Class<?> sourceClass)
	{
		this.sourceClass = sourceClass;
	}
	
	@Override
	public void exit(Object returnValue)
	{
		// doExit is set along with the value, so a null exitValue for void methods is still told
		// apart from no exit at all.
		doExit = true;
		this.exitValue = returnValue;
	}
	
	@Override
	public Object getRedirectedValue()
	{
		// Presence depends on the flag, not on a null check, so null can be a real redirected
		// value.
		if(redirectedPresent)
			return redirected;
		else throw new NoSuchElementException(HookStrings.NO_REDIRECTED_VALUE);
	}
	
	@Override
	public boolean caughtException()
	{
		return caughtException;
	}
	
	@Override
	public Object[] getCustomLocalVars()
	{
		// customVars stays null until something outside this class assigns it.
		if(customVars == null)
			throw new IllegalStateException(HookStrings.NO_CUSTOM_VARS);
		return customVars;
	}
	
	@Override
	public Class<?> getSourceClass()
	{
		return sourceClass;
	}
	
	@Override
	public int getInjectIndex()
	{
		return index;
	}
}
