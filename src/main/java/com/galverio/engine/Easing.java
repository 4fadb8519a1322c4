package com.galverio.engine;

/**
 * Easing curves for fades, scales and motion. The four-argument forms take time t, begin value b,
 * change c and duration d. Time is held within [0, d], so a curve rests at its end value once the
 * duration has passed.
 */
public class Easing {

	/**
	 * @return t / d held within [0, 1]; 1 for a duration of 0 or less
	 */
	private static float progress(float t, float d) {
		// A zero or negative duration would divide by zero, so the curve jumps straight to its
		// end.
		if (d <= 0 || t >= d) {
			return 1;
		}
		return t <= 0 ? 0 : t / d;
	}

	/**
	 * @return 0 at t = 0 rising linearly to exactly 1 at t = duration
	 */
	public static float easeInLinear(float t, float duration) {
		return progress(t, duration);
	}

	/**
	 * @return 1 until the last fadeOutDuration of totalDuration, then falling linearly to 0
	 */
	public static float easeOutLinear(float t, float fadeOutDuration, float totalDuration) {
		// Example: total 3, fade 1, t = 2.5 gives progress 0.5 and so 0.5.
		return 1 - progress(t - (totalDuration - fadeOutDuration), fadeOutDuration);
	}

	public static float easeInQuad(float t, float b, float c, float d) {
		float p = progress(t, d);
		return c * p * p + b;
	}

	public static float easeOutQuad(float t, float b, float c, float d) {
		float p = progress(t, d);
		// Gives b at p = 0 and b + c at p = 1.
		return -c * p * (p - 2) + b;
	}

	public static float easeInCubic(float t, float b, float c, float d) {
		float p = progress(t, d);
		return c * p * p * p + b;
	}

	public static float easeOutCubic(float t, float b, float c, float d) {
		// p runs from -1 to 0, so the result goes from b to b + c.
		float p = progress(t, d) - 1;
		return c * (p * p * p + 1) + b;
	}

	public static float easeOutBounce(float t, float b, float c, float d) {
		float p = progress(t, d);
		// Four arcs; the last reaches exactly b + c at p = 1.
		if (p < 1 / 2.75f) {
			return c * (7.5625f * p * p) + b;
		} else if (p < 2 / 2.75f) {
			p -= 1.5f / 2.75f;
			return c * (7.5625f * p * p + .75f) + b;
		} else if (p < 2.5f / 2.75f) {
			p -= 2.25f / 2.75f;
			return c * (7.5625f * p * p + .9375f) + b;
		} else {
			p -= 2.625f / 2.75f;
			return c * (7.5625f * p * p + .984375f) + b;
		}
	}

}
