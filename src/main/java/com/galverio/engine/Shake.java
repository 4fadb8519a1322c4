package com.galverio.engine;

import com.google.common.base.Function;

/**
 * Simple script to add world shake. Make sure to remove after done or to clear
 * list with random noise occasionally.
 */
public	class	Shake		implements Function<Point, Point> {

	protected float started = -1;
	protected float magnitude, duration, frequency;
	private Timer timer;

	public Shake(Timer timer, float magnitude, float frequency, float duration) {
		this.timer = timer;
		this.magnitude = magnitude;
		this.frequency = frequency;
		this.duration = duration;
		this.started = timer.now();
	}

	/** 
	 * If the shake is valid or not. Overwrite to control.
	 */
	public boolean valid() {
		// age(started) is the time since construction; the shake ends once it reaches duration.
		return timer.age(started) < duration;
	}
	
	@Override public Point apply(Point p) {
		if (timer.age(started) < duration) {
			// The multiplier falls from 1 at start to 0 at the end of the duration, e.g. half way
			// through it is cos(pi/4), about 0.71.
			float multiplier = (float) Math.cos(Math.PI / 2 * (timer.now()-started) / duration);
			// x and y use the same sine, so the shake moves along a diagonal line.
			p.x += magnitude * 5f * (float) Math.sin(timer.now() * frequency) * multiplier;
			p.y += magnitude * 5f * (float) Math.sin(timer.now() * frequency) * multiplier;
		}
		return p;
	}

}
