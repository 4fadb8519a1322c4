package com.galverio.engine;

import java.util.List;

public class Random {
	
	private static MersenneTwisterFast random = new MersenneTwisterFast();
	
	public static int nextInt() { return random.nextInt(); }
	
	public static float nextFloat() { return random.nextFloat(); }
	
	/**
	 * Returns -1 or 1 with equal odds.
	 */
	public static float signum() { return random.nextBoolean()? -1 : 1; }
	
	public static int nextInt(int n) { return random.nextInt(n); }
	
	public static boolean nextBoolean() { return random.nextBoolean(); }
	
	/**
	 * Return random element from a given collection.
	 * 
	 * @param collection collection to choose from
	 * @return random element, chosen from the collection, or null if the
	 *         collection is null or empty
	 */
	public static <T> T element(List<T> collection) {
		// A null or empty list gives null instead of throwing, so callers must handle null.
		if (collection == null || collection.size() == 0) return null;
		return collection.get(nextInt(collection.size()));
	}

	/**
	 * Return random element from a given array.
	 * 
	 * @param array array to choose from
	 * @return random element, chosen from the array, or null if the array is
	 *         null or empty
	 */	
	public static <T> T element(T[] array) { 
		if (array == null || array.length == 0) return null;
		return array[nextInt(array.length)];
	}
	
	/**
	 * Return random element from the given choices. Choices can be passed
	 * directly as parameters or as an array.
	 * 
	 * @param choices values to choose from
	 * @return random element, chosen from the given choices
	 */	
	public static <T> T from(T... choices) { return element(choices); }
	
	/**
	 * Return random float from max/min interval
	 * @param min
	 * @param max
	 * @return
	 */
	public static float between(float min, float max){
		// Example: between(2, 5) gives a value from 2 up to 5. If max is below min, the range runs
		// downward from min.
		return min + Random.nextFloat() * (max - min);
	}
	
}
