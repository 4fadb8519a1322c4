/*
 * Draws the current frame rate in the top-right corner on each render call, but only while the
 * static enabled flag is set.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Font;
import com.galverio.engine.FpsCounter;
import com.galverio.engine.Renderer;

public class FpsDisplay {

	public static boolean enabled = false;

	private static final Font font = Fonts.smallWhiteDouble;
			
	public static void render() {
		if (enabled) {
			String s = String.valueOf(FpsCounter.fps());

			// The number is right-aligned, so its last digit stays 8 pixels from the right edge
			// however many digits it has.
			float x = Renderer.width() - font.width(s, 1, 0) - 8;
			float y = 8;

			font.draw(s, x, y, 8210, 1, 1, 0);
		}
	}
}
