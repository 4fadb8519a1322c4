package com.galverio.typeraiders;

import com.galverio.engine.Timer;

/**
 * Flashes a word label after a typo: for half a second its opacity drops to 0.3 every other
 * tenth of a second.
 */
public class Blink {

	private static final float DURATION = 0.5f;

	private Timer timer;

	/**
	 * -1 until the first blink.
	 */
	private float started = -1;

	public Blink(Timer timer) {
		this.timer = timer;
	}

	public void blink() {
		// Calling again while blinking restarts the half second.
		started = timer.now();
	}

	/**
	 * @return opacity multiplier, 1 when not blinking
	 */
	public float opacity() {
		if (started < 0 || timer.age(started) >= DURATION) {
			return 1;
		}
		// Dim during 0 to 0.1 s, 0.2 to 0.3 s and 0.4 to 0.5 s.
		return (int) (timer.age(started) * 10) % 2 == 0 ? 0.3f : 1;
	}

}
