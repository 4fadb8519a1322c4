package com.galverio.typeraiders;

import com.galverio.engine.Point;
import com.galverio.engine.Renderer;

public class ScreenCenter {

	public static Point project(final Point p) {
		// Subtracts the full screen width and height from the point; for example, (100, 50) on a
		// 1024x768 screen becomes (-924, -718).
		return new Point(p.x - Renderer.width(), p.y - Renderer.height());
	}

}
