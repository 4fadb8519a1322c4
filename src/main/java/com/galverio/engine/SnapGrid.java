/*
 * Rounds a point down to the corner of its grid cell, then shifts that corner by the offsets.
 */
package com.galverio.engine;

/**
 * Defines a snap to a grid.
 */
public class SnapGrid implements Snap {

	public	final int width, height;
	public	final float xoffset, yoffset;

	public SnapGrid(int width, int height, float x, float y) {
		this.width = width; this.height = height;
		this.xoffset = x; this.yoffset = y;
	}

	@Override public Position snap(float x, float y) {
		// With width 16 and x 37, this gives 37 - 5 + xoffset, which is 32 + xoffset.
		return new Point(x - (x%width) + xoffset, y - (y%height) + yoffset);
	}

}
