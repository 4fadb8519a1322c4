package com.galverio.engine;

/**
 * A point with x and y; the coordinate system depends on the implementation.
 */
public interface Position {
	
	/**
	 * @return horizontal position in some coordinate system (world coordinates
	 *         or screen coordinates, depending on class implementing this
	 *         interface)
	 */
	float x();

	/**
	 * @return vertical position in some coordinate system (world coordinates
	 *         or screen coordinates, depending on class implementing this
	 *         interface)
	 */
	float y();

}
