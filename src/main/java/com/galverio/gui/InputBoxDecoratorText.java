/*
 * Draws an input box as plain text, using the active font while hot, with a blinking cursor glyph.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.engine.Realtime;

public class InputBoxDecoratorText implements InputBoxDecorator {
	private Font fontNormal, fontActive;

	public InputBoxDecoratorText(Font fontNormal, Font fontActive) {
		this.fontNormal = fontNormal;
		this.fontActive = fontActive;
	}

	@Override
	public Font getFont() {
		return fontNormal;
	}

	@Override
	public void render(Box box, String visibleText, int visibleCursorPosition, boolean hot, boolean active, int viewport, float scale) {
		Font font = hot ? fontActive : fontNormal;
		// The text is centred vertically using the normal font's height at the given scale,
		// whichever font draws it.
		float y = box.y + (box.height - scale * fontNormal.height(1f))/2 - 2;
		font.draw(visibleText, box.x, y, 8212,
				scale, 1f, 0f);
		
		// The cursor shows while the integer part of Realtime.now() * 5 is even, so it blinks each
		// time that product passes a whole number.
		if (hot && (int) (Realtime.now() * 5) % 2 == 0) {
			// The glyph is shifted left by half its width so it sits on the gap between the
			// characters before and after the cursor.
			float x = font.width(visibleText.substring(0, visibleCursorPosition), scale, 0f) - fontNormal.width("" + font.cursor(), scale, 1f)/2;
			font.draw("" + font.cursor(), box.x + x, y, 8212, scale, 1f, 0f);
		}
	}

	@Override
	public float getHeight() {
		return fontNormal.height(1f);
	}

	@Override
	public float getWidth(String value) {
		return fontNormal.width(value, 1f, 1f);
	}

}
