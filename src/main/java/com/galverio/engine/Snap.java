package com.galverio.engine;

/**
 * Defines a snap function.
 */
public interface Snap {
	/**
	 * Returns the snapped position for the given world coordinates.
	 */
	Position snap(float x, float y);
}
