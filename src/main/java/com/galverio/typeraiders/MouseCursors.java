/*
 * Holds ids for mouse cursor shapes; the pointer shape is 0.
 */
package com.galverio.typeraiders;

public class MouseCursors {
	public static final int SHAPE_POINTER = 0;
}
