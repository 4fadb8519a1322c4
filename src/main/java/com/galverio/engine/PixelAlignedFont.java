/*
 * Wraps another font and forwards every call unchanged except draw, which rounds x and y to whole
 * pixels and draws one layer higher.
 */
package com.galverio.engine;

/**
 * Render all fonts with pixel alignment.
 */
public class PixelAlignedFont implements Font {

	private Font font;
	
	public PixelAlignedFont(Font font) {
		this.font = font;
	}
	
	@Override
	public void draw(String text, float x, float y, int layer, float scale, float opacity, float spacing) {
		// Rounding snaps text to the pixel grid; for example x 10.6 is drawn at 11.
		font.draw(text, Math.round(x), Math.round(y), layer + 1, scale, opacity, spacing);
	}

	@Override
	public char cursor() {
		return font.cursor();
	}

	@Override
	public int fit(String s, float maxWidth, float scale, float spacing) {
		return font.fit(s, maxWidth, scale, spacing);
	}

	@Override
	public float height(float scale) {
		return font.height(scale);
	}

	@Override
	public float width(String s, float scale, float spacing) {
		return font.width(s, scale, spacing);
	}

}
