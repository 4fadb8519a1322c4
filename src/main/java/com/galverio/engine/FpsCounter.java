package com.galverio.engine;

/**
 * Counts frames per second
 */
public class FpsCounter {
	/**
	 * All state is static, so there is one counter shared by the whole process.
	 */
	private static float currentTime = 0.0f;
	private static float lastTime = 0.0f;
	private static int fps = 0;
	private static int lastFps = 0;
	private static long totalFrames = 0;

	/**
	 * Update counters - should be called once-per-frame
	 */
	public static void tick() {
		totalFrames++;
		fps++;		
		currentTime = Realtime.now();
		
		// After more than one second has passed, fps holds that window's frame count, so the value
		// is only refreshed about once per second.
		if (currentTime - lastTime > 1.0f) {
			lastTime = currentTime;
			lastFps = fps;
			fps = 0;
		}
	}
	
	/**
	 * Retrieves the total frames counted since game start
	 */
	public static long totalFrames() {
		return totalFrames;
	}
	
	/**
	 * Retrieves FPS from last count cycle
	 */
	public static int fps() {
		return lastFps;
	}
}
