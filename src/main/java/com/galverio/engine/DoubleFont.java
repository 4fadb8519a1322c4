package com.galverio.engine;

/**
 * Draws text with a foreground font over an offset, faded copy in a background font (shadow effect)
 */
public class DoubleFont implements Font {
	/**
	 * Shadow offset in pixels: one left and one down, shared by all instances.
	 */
	private static float offsetHorizontal = -1f;
	private static float offsetVertical = 1f;
	private Font foregroundFont;
	private Font backgroundFont;
	
	/**
	 * Constructs a new instance of the class - pass in the font(s) to use for the text effect
	 */
	public DoubleFont(Font foreground, Font background) {
		this.foregroundFont = foreground;
		this.backgroundFont = background;
	}
	
	@Override
	public void draw(String text, float x, float y, int layer, float scale, float opacity, float spacing) {
		// Foreground goes one layer above the shadow so it is drawn on top; both take the spacing
		// that width and fit measure with.
		foregroundFont.draw(text, x, y, layer + 1, scale, opacity, spacing);
		// The shadow gets a fifth of the opacity, for example 1.0 gives 0.2.
		backgroundFont.draw(text, x + offsetHorizontal, y + offsetVertical, layer, scale, opacity / 5f, spacing);
	}
		
	@Override
	public float height(float scale) {
		// All metrics come from the foreground font alone, ignoring the shadow offset.
		return foregroundFont.height(scale);
	}
	
	@Override
	public int fit(String s, float targetWidth, float scale, float spacing) {
		return foregroundFont.fit(s, targetWidth, scale, spacing);
	}

	@Override
	public float width(String text, float scale, float spacing) {
		return foregroundFont.width(text, scale, spacing);
	}

	@Override
	public char cursor() {
		return foregroundFont.cursor();
	}	
}
