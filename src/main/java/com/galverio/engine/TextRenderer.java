/*
 * Renders lines of text at a position, with spacing and opacity, and reports the text's size for a
 * spacing value.
 */
package com.galverio.engine;

public interface TextRenderer {
	public void render(float x, float y, float spacing, float opacity);
	public void clear();

	public void setText(String[] lines);
	public void setText(String text);

	public float getWidth(float spacing);
	public float getHeight(float spacing);
}
