/*
 * Measures and draws text at a scale and spacing; DoubleFont draws through two of these but
 * measures with the foreground one only.
 */
package com.galverio.engine;

/**
 * Wraps an underlying font implementation
 */
public interface Font {
	char cursor();
	float width(String text, float scale, float spacing);
	int fit(String text, float width, float scale, float spacing);
	float height(float scale);
	void draw(String text, float x, float y, int layer, float scale, float opacity, float spacing);
}
