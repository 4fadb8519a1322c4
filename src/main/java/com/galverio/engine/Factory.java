package com.galverio.engine;

/**
 * Just a small utility - a factory method that takes no arguments
 */
public interface Factory<T> {
	/**
	 * A supplier of new or shared instances, taking no arguments.
	 */
	T get();
}
