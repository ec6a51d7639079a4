/*
 * Reads an array of values out of an object of type T.
 */
package ml.luxinfine.hooks.api;

public interface FieldsAccessor<T>
{
	Object[] get(T obj);
}
