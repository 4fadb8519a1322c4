package com.galverio.engine;

/**
 * Integer 2D position, such as a sector of the map.
 */
public class PointInt {

	/**
	 * No equals or hashCode, so two equal positions are distinct objects.
	 */
	public int x, y;

	public PointInt(int x, int y) {
		this.x = x;
		this.y = y;
	}

}
