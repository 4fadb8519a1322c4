package com.galverio.engine;

/**
 * Realtime help classes manages time. Do not use it as game time source directly
 * but instead implement Timer interfaces to supply an age of actor through its
 * age() method. Check out implementations of Timer interface (such as
 * Realtime.Instance class).
 */
public class Realtime {

	/**
	 * Realtime instance for instancing so class Realtime can be used through
	 * the Timer interface.
	 */
	public static class Instance implements Timer {
		/**
		 * Reads the shared static clock, so every Instance sees the same time.
		 */
		public float now() {
			return now;
		}

		public float age(float start) {
			// Example: start 1.5 and now 4.0 give an age of 2.5.
			return now - start;
		}
	}

	public static Instance instance = new Instance();
	
	/**
	 * Current moment in time, as of the last tick.
	 */
	public static float now = 0.0f;

	/**
	 * As part of helper implementation, we maintain timer object.
	 */
	private final static org.lwjgl.util.Timer timer = new org.lwjgl.util.Timer();
	
	/**
	 * Call this method regularly to advance the time. Do not tick the clock if
	 * you want to pause the game.
	 */
	public static void tick() {
		org.lwjgl.util.Timer.tick();
		// now advances only here. Between ticks, now() and age() return stable values, and
		// skipping ticks freezes game time.
		now = timer.getTime();
	}

	/**
	 * Return current point in time, as of the last tick.
	 * 
	 * @return current point on timeline
	 */
	public static float now() {
		return now;
	}

	/**
	 * Return time elapsed from the given timestamp until now().
	 * 
	 * @param originalTimestamp
	 *            original value of time to calculate age for
	 * @return elapsed time (age), from point of origin until now
	 */
	public static float age(float originalTimestamp) {
		return now - originalTimestamp;
	}

}
