/*
 * Takes a value of type T and returns a modified value of that type.
 */
package com.galverio.engine;

public interface Modifier<T> {

	public T modify(T value);
	
}
