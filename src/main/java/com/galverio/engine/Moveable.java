/*
 * Implemented by objects that can be moved using an x and a y value.
 */
package com.galverio.engine;

public interface Moveable {

	public void move(float x, float y);
	
}
