/*
 * Intro camera that keeps the world origin at the screen centre and scales positions by a single
 * zoom factor. project maps world to screen and locate inverts it; move and shake do nothing.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Camera;
import com.galverio.engine.Point;
import com.galverio.engine.Renderer;
import com.galverio.engine.Shake;

public class IntroCamera implements Camera {

	public float zoom = 1;
	
	@Override
	public float x() {
		return 0;
	}

	@Override
	public float y() {
		return 0;
	}

	@Override
	public void move(float dx, float dy) {
		
		
	}

	@Override
	public Point project(float x, float y) {
		return new Point((x * zoom) + Renderer.width() / 2, (y * zoom) + Renderer.height() / 2);
	}

	@Override
	public void shake(Shake shake) {
		
	}

	@Override
	public Point locate(float x, float y) {
		// Undoes project by subtracting the centre and dividing by zoom; a zoom of 0 gives
		// infinite or NaN coordinates.
		return new Point((x - Renderer.width() / 2) / zoom, (y - Renderer.height() / 2) / zoom);
	}
}
