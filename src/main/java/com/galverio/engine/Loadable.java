package com.galverio.engine;

/**
 * Implemented by states that need setup before use.
 */
public interface Loadable {

	
	/**
	 * Sets up the instance.
	 */
	public void load();

}
