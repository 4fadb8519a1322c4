package com.galverio.engine;

/**
 * Utility functions for interesting math operations
 */
public class MathUtil {

	/**
	 * Reciprocal of the golden ratio
	 */
	public static float GOLDEN_RATIO = 0.618034f;	
	
	/**
	 * Reduction of value to lie between a minimum and a limit.  No wrapping is performed
	 * @param value input number
	 * @param min minimum value (inclusive)
	 * @param max limit (exclusive)
	 * @return
	 */
	public static float constrain(float value, float min, float max) {
		// Despite the exclusive wording, value at or above max returns max itself.
		if (value < min) {
			return min;
		} else if (value < max) {
			return value;
		} else {
			return max;
		}
	}

	/**
	 * Reduction of value to lie between a minimum and a limit.  No wrapping is performed
	 * @param input number
	 * @param min minimum value (inclusive)
	 * @param max limit (exclusive)
	 * @return
	 */
	public static int constrain(int value, int min, int max) {
		if (value < min) {
			return min;
		} else if (value < max) {
			return value;
		} else {
			return max;
		}
	}

	public static int constrainDelta(int value, int delta, int min, int max) {
		// Returns the clamped step: value 8, delta 5, range 0..10 gives 2.
		return constrain(value + delta, min, max) - value;
	}

	/**
	 * Calculates the nearest power of two to the used given number (including the given number if itself is a power of two
	 * @param number	A number to calculate from
	 * @return
	 */
	public static int nearestPowerOfTwo(int number) {
		// Zero or negative gives 0.
		if (number <= 0) {
			// only positive
			return 0;
		} else {
			// double up until enough
			int value = 1;
			while (value < number) {
				value *= 2;
			}
			return value;
		}
	}

	/**
	 * Return true if the given number is a power of two
	 * @param n	number in question
	 * @return
	 */
	public static boolean isPowerOfTwo(int n) {
		// Also true for 0 and for Integer.MIN_VALUE.
		return (n & -n) == n;
	}

	/**
	 * Counts the set bits of the given number
	 */
	public static int bitCount(int i) {
		// Parallel bit count: sums pairs, then nibbles, then bytes; 0x3f keeps the final total of
		// up to 32.
		i = i - ((i >>> 1) & 0x55555555);
		i = (i & 0x33333333) + ((i >>> 2) & 0x33333333);
		i = (i + (i >>> 4)) & 0x0f0f0f0f;
		i = i + (i >>> 8);
		i = i + (i >>> 16);
		return i & 0x3f;
	}

	/**
	 * Utility to get the sign of an input (if it's positive, negative or zero)
	 */
	public static int signum(float value) {
		// NaN gives -1, since it is neither equal to nor greater than 0.
		return (value == 0) ? 0 : ((value > 0) ? 1 : -1);
	}

}
