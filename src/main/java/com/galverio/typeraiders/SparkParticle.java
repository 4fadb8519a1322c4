/*
 * Plain data for one spark streak sprite, set by Spark: velocity, start point, lifetime, fade
 * times and size factor.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Particle;

public class SparkParticle extends Particle {

	public float dx;
	public float dy;
	public float sx;
	public float sy;
	public float gravity;
	public float duration;
	public float durationFadeIn;
	public float durationFadeOut;
	public float scale;

	public SparkParticle() {
		super("spark_line_1");
	}

}
