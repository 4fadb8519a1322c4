package com.galverio.engine;

/**
 * Provides a method to verify a key character is part of a restricted character
 * set.
 */
public interface KeyFilter {

	/**
	 * Returns true if key and c are allowed for input.
	 */
	public boolean isValidKey(int key, char c);

}
