/*
 * Draws score text right-aligned in a score-decorated box, with an optional faint second text
 * behind it. Both constructors set the decorator, right alignment and negative padding; one also
 * fixes the width. getWidth and render both include the background text when it is set.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Font;
import com.galverio.engine.LayerUi;

public class ScoreTextRenderer extends BoxTextRenderer {

	/**
	 * Null means no background text. When set, it is drawn at 22% of the given opacity on the
	 * caption background layer.
	 */
	private String backgroundText;

	public ScoreTextRenderer(final Font font, final float width) {
		super(font, new BoxDecoratorScore());
		fixedWidth = width;
		alignRight = true;
		padding = new int[] { -8, 0, -14, 0 };
	}

	public ScoreTextRenderer(final Font font) {
		super(font, new BoxDecoratorScore());
		alignRight = true;
		padding = new int[] { -8, 0, -14, 0 };
	}

	public void setBackgroundText(final String text) {
		backgroundText = text;
	}

	@Override
	public float getWidth(final float scale) {
		float width = super.getWidth(scale);
		if (backgroundText != null) {
			// The reported width is the larger of the box text and the background text, so a
			// longer background text widens the result.
			width = Math.max(width, font.width(backgroundText, scale, 0f));
		}
		return width;
	}

	@Override
	public void render(final float x, final float y, final float opacity, final float scale) {
		super.render(x, y, opacity, scale);
		if (backgroundText != null) {
			// The background text is positioned by the inherited align, the same helper used for
			// the box text.
			float tx = align(backgroundText, x, scale);
			font.draw(backgroundText, tx, y, LayerUi.UI_CAPTION_TEXT_BACKGROUND, scale, opacity * 0.22f, 0f);
		}
	}
}
