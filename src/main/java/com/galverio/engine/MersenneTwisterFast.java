package com.galverio.engine;

import org.apache.commons.math3.random.MersenneTwister;

/**
 * Mersenne Twister generator behind Random: nextInt(), nextInt(n), nextFloat() and nextBoolean()
 * come from commons-math3.
 */
public class MersenneTwisterFast extends MersenneTwister {

	/**
	 * Set because the parent class is Serializable.
	 */
	private static final long serialVersionUID = 1L;

}
