package com.galverio.engine;

/**
 * A closed shape for area queries on the map.
 */
public interface Polygon {

	/**
	 * @return bounding box of the shape
	 */
	Box box();

	/**
	 * box() encloses every point for which this returns true.
	 */
	boolean contains(Point p);

}
