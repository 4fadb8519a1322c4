/*
 * Keeps one shared instance per class in a static map; adding again for the same class replaces
 * the earlier instance.
 */
package com.galverio.engine;

import java.util.HashMap;

// Simple registry of instances keyed by class.
public class Dependency {

	private static HashMap<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

	public static <T> void add(Class<T> type, T instance) {
		instances.put(type, instance);
	}
	
	public static <T> void remove(Class<T> type) {
		instances.remove(type);
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T get(Class<T> type) {
		// Returns null for a type that was never added or has been removed.
		return (T)instances.get(type);
	}

}
