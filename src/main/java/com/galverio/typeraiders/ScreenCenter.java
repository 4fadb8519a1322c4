package com.galverio.typeraiders;

import com.galverio.engine.Point;
import com.galverio.engine.Renderer;

public class ScreenCenter {

	public static Point project(final Point p) {
		// Subtracts half the screen width and height from the point; for example, (100, 50) on a
		// 1024x768 screen becomes (-412, -334).
		return new Point(p.x - Renderer.width() / 2, p.y - Renderer.height() / 2);
	}

}
