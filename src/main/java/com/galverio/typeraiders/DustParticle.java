/*
 * Per-particle dust state written by the dust emitter: velocity, lifetime, fade times, spin rate,
 * and a base scale that update animates into the sprite's own scales each frame.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Particle;

/** A dust particle carrying dust properties. */
@SuppressWarnings("serial")
public class DustParticle extends Particle {
	
	public float dx;
	public float dy;
	public float duration;
	public float durationFadeIn;
	public float durationFadeOut;
	public float rotation;
	public float scale;

	public DustParticle(String spriteName) {
		super(spriteName);
	}

}
