/*
 * Per-particle state that the debris system writes at emission and reads on each update: fall
 * start height, sideways speed, lifetime, fade times and spin rate.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Particle;

/** A simple particle for debris. */
@SuppressWarnings("serial")
public class DebrisParticle extends Particle {

	public float starty;
	public float dx;
	public float duration;
	public float durationFadeIn;
	public float durationFadeOut;
	public float rotation;

	public DebrisParticle(String spriteName) {
		super(spriteName);
	}

}
