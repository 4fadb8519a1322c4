package com.galverio.engine;

/**
 * Carries timing information from frame to frame
 */
public class GameTimer implements Timer {
	/**
	 * Clamp range for time scale, from 0.1 up to 100.
	 */
	private static float TIME_SCALE_MIN = 0.1f;
	private static float TIME_SCALE_MAX = 100f;
	private float time = 0;
	private int fps;
	private float timeScale = 1.0f;

	public GameTimer(int fps) {
		this.fps = fps; 
	}

	public void reset() {
		this.time = 0;
		this.timeScale = 1f;
	}

	/**
	 * @return the current point in time - seconds from start
	 */
	public float now() {
		return time;
	}

	/**
	 * Applies a time scale factor eg for slow motion and fast-forward
	 * 
	 * @param newScale
	 */
	public void setScale(float newScale) {
		timeScale = limit(newScale);
	}

	/**
	 * Applies limits to the referenced scaling factor
	 * 
	 * @param scale
	 * @return adjusted scale
	 */
	private float limit(float scale) {
		return Math.max(TIME_SCALE_MIN, Math.min(scale, TIME_SCALE_MAX));
	}

	public float getScale() {
		return timeScale;
	}

	public float delta() {
		// A larger scale gives a smaller step, so it slows the game down; for example 60 fps at
		// scale 2 gives 1/120 s per tick.
		return (1f / (fps * timeScale));
	}

	/**
	 * Increments the game time - should be called exactly once per frame
	 */
	public void tick() {
		// Time is advanced by a fixed step per frame, not by real elapsed time.
		time += delta();
	}

	/**
	 * Calculates the number of seconds that has passed since the provided timestamp
	 * 
	 * @param timestamp
	 * @return age
	 */
	public float age(float timestamp) {
		return time - timestamp;
	}
}
