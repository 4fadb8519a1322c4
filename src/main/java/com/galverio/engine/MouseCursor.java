package com.galverio.engine;

import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * Utilities for dealing with mouse cursor shape and handling.  The mouse
 * cursor is drawn as a sprite.
 */
public class MouseCursor {

	/**
	 * Full collection of cursor shapes given
	 */
	private static ArrayList<Sprite> shapes = Lists.newArrayList();
	
	/**
	 * The currently active shape sprite
	 */
	private static int shape = -1;
	
	/**
	 * The current x position where it should be drawn
	 */
	private static float x = 0f;
	
	/**
	 * The current y position where it should be drawn
	 */
	private static float y = 0f;
	
	/**
	 * Adds a new cursor shape
	 * @param sprite The sprite shape to use
	 * @return The shape index
	 */
	public static int add(Sprite sprite) {
		shapes.add(sprite);
		// Indexes are positions in the list and stay valid until reset.
		return (shapes.size() - 1);
	}
	
	/**
	 * Sets the shape
	 * @param index The shape index
	 */
	public static void shape(int index) {
		// Not checked; an index out of range throws only at render. Use -1 to hide the cursor.
		shape = index;
	}
	
	/**
	 * Updates the cursor position
	 */
	public static void update() {
		x = Input.mouse.x();
		y = Input.mouse.y();
	}
	
	/**
	 * Renders the cursor if a shape is set
	 */
	public static void render() {
		if (shape != -1) {
			Sprite sprite = shapes.get(shape);
			sprite.position.x = x;
			sprite.position.y = y;
			// The layer is forced every frame so the cursor draws over the UI.
			sprite.layer = LayerUi.UI_MOUSE;
			sprite.render();
		}
	}
	
	/**
	 * Clears all the set parameters
	 */
	public static void reset() {
		shapes.clear();
		shape = -1;
		x = 0f;
		y = 0f;
	}
	
}
