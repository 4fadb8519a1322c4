/*
 * Mutable float point that serves as a Position by returning its public x and y fields.
 */
package com.galverio.engine;

/**
 * Mutable 2D point.
 */
public class Point implements Position {

	public float x, y;

	public Point() { }

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public float x() {
		return x;
	}

	@Override
	public float y() {
		return y;
	}

}
