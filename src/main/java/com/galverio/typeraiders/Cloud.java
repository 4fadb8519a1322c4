/*
 * Keeps a background prop drifting right at its own random speed. Once it passes the map's right
 * edge, it wraps back to the left.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Prop;
import com.galverio.engine.Random;

/** A simple background prop with movement. */
public class Cloud extends Prop {

	private float opacity;
	private float scale;
	private float dx;
	
	public Cloud() {
		this.opacity = 1f;
		this.scale = 1;
		// Speed in units per second, from 0 up to just under 6. A zero draw leaves the cloud
		// still.
		this.dx = Random.nextFloat() * 6f;
	}
	
	@Override
	protected void setupSprite() {
		super.setupSprite();
		sprite.color.alpha = opacity;
		sprite.scaleHorizontal = scale;
		sprite.scaleVertical = scale;
	}
	
	@Override
	public float update() {
		x += dx * stage.timer.delta();
		// The cloud reappears fully off-screen on the left: its first-frame width times scale,
		// plus a 50-unit margin, left of zero.
		if (x > stage.map.getWidth() + 50) x = -sprite.definition.frames.get(0).slice.width * scale - 50;
		return 0;
	}

}
