package com.galverio.engine;

/**
 * Indexes for the given mouse buttons
 *
 */
public class MouseButton {

	/**
	 * Left mouse button
	 */
	public static final int LEFT = 0;
	
	/**
	 * Right mouse button
	 */
	public static final int RIGHT = 1;
	
	/**
	 * Middle mouse button
	 */
	public static final int MIDDLE = 2;
	
}
